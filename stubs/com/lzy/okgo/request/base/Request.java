// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request): the builder shared by GET and POST,
// and the run of a request: cache lookup, OkHttp call on a worker thread, results posted to the
// main thread. Written for this project from the app's calls.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    /** Later values replace earlier ones; null values are left out. */
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private volatile boolean canceled;
    private volatile Call call;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public R params(String key, String value) {
        if (value != null) params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Millis a stored body stays usable; negative (the default) means for ever. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** The URL with every param appended as a query parameter. */
    protected HttpUrl urlWithParams() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("bad url: " + url);
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build();
    }

    protected abstract okhttp3.Request buildRequest();

    /** Starts the request; every callback comes later, on the main thread. */
    public void execute(final AbsCallback<T> callback) {
        OkGo.getInstance().track(this);
        OkGo.getInstance().getExecutor().execute(() -> run(callback));
    }

    /** Stops the call; no callback of this request runs afterwards. */
    public void cancel() {
        canceled = true;
        Call c = call;
        if (c != null) c.cancel();
    }

    private void run(final AbsCallback<T> callback) {
        CacheMode mode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        boolean useCache = mode != CacheMode.NO_CACHE && mode != CacheMode.DEFAULT
                && callback instanceof StringCallback;
        String stored = null;
        try {
            String key = null;
            if (useCache) {
                key = urlWithParams().toString();
                stored = CacheManager.getInstance().get(key, cacheTime);
            }
            if (stored != null && (mode == CacheMode.FIRST_CACHE_THEN_REQUEST
                    || mode == CacheMode.IF_NONE_CACHE_REQUEST)) {
                final T cached = (T) stored;
                deliver(() -> callback.onCacheSuccess(new Response<>(cached)));
                if (mode == CacheMode.IF_NONE_CACHE_REQUEST) return;
            }
            call = OkGo.getInstance().getOkHttpClient().newCall(buildRequest());
            if (canceled) call.cancel();
            final T body;
            try (okhttp3.Response response = call.execute()) {
                int code = response.code();
                if (code == 404 || code >= 500) throw new IOException("HTTP " + code + " " + response.request().url());
                body = callback.convertResponse(response);
            }
            if (key != null) CacheManager.getInstance().put(key, (String) body);
            deliver(() -> callback.onSuccess(new Response<>(body)));
        } catch (Exception e) {
            if (stored != null && mode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                final T cached = (T) stored;
                deliver(() -> callback.onCacheSuccess(new Response<>(cached)));
            } else {
                deliver(() -> callback.onError(new Response<>(null)));
            }
        } finally {
            // Untracked on the main thread, so a cancelTag there still reaches the posts before it.
            deliver(() -> {
                OkGo.getInstance().untrack(this);
                callback.onFinish();
            });
        }
    }

    private void deliver(final Runnable r) {
        OkGo.getInstance().getMainHandler().post(() -> {
            if (!canceled) r.run();
        });
    }
}

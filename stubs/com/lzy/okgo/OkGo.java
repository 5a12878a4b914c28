// Stand-in for OkGo 3.x (com.lzy.okgo): the entry point and tag registry, over OkHttp 3.
// Written for this project from the app's calls.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private volatile Context context;
    private OkHttpClient client;
    private ExecutorService executor;
    private Handler mainHandler;
    private final List<Request<?, ?>> running = new ArrayList<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Gives the cache a place to persist; requests work without it (the cache then lives in memory). */
    public OkGo init(Application app) {
        context = app.getApplicationContext();
        return this;
    }

    public Context getContext() {
        // This gives null until init has run, whereas the library's getContext throws, asking for
        // init to be called first.
        return context;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "OkGo");
                t.setDaemon(true);
                return t;
            });
        }
        return executor;
    }

    public synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public void track(Request<?, ?> request) {
        synchronized (running) {
            running.add(request);
        }
    }

    public void untrack(Request<?, ?> request) {
        synchronized (running) {
            running.remove(request);
        }
    }

    /** Cancels every running request with this tag; none of their callbacks runs afterwards. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        List<Request<?, ?>> hit = new ArrayList<>();
        synchronized (running) {
            for (Request<?, ?> r : running) {
                if (tag.equals(r.getTag())) hit.add(r);
            }
            running.removeAll(hit);
        }
        for (Request<?, ?> r : hit) r.cancel();
    }

    /** Cancels every running request; none of their callbacks runs afterwards. */
    public void cancelAll() {
        List<Request<?, ?>> all;
        synchronized (running) {
            all = new ArrayList<>(running);
            running.clear();
        }
        for (Request<?, ?> r : all) r.cancel();
    }
}

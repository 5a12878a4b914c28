// Stand-in for OkGo 3.x (com.lzy.okgo.callback.AbsCallback): what a request reports to, on the
// main thread. Only onSuccess is abstract; the app overrides the others where it needs them.
// Written for this project from the app's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Turns the HTTP body into T; runs on the worker thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;

    public abstract void onSuccess(Response<T> response);

    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}

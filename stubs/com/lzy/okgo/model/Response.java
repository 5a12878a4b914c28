// Stand-in for OkGo 3.x (com.lzy.okgo.model.Response): the result handed to a callback.
// Written for this project from the app's calls.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    /** The converted body; null in onError. */
    public T body() {
        return body;
    }
}

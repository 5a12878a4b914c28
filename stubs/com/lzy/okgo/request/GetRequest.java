// Stand-in for OkGo 3.x (com.lzy.okgo.request.GetRequest): a GET with the params as its query.
// Written for this project from the app's calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        return new okhttp3.Request.Builder().url(urlWithParams()).get().build();
    }
}

// Stand-in for OkGo 3.x (com.lzy.okgo.callback.StringCallback): the body as text, in the
// response's charset (UTF-8 when none is given). Written for this project from the app's calls.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return response.body().string();
    }
}

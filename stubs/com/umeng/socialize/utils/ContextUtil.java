// Stand-in for Umeng Share 6.x (com.umeng.socialize.utils.ContextUtil): the application context.
// Written for this project from the app's calls.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    /** Called by UMShareAPI.get; the application may call it in onCreate as well. */
    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    /** The application context; before any setContext, the process's application. */
    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return context;
    }
}

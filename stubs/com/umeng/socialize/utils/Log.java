// Stand-in for Umeng Share 6.x (com.umeng.socialize.utils.Log): logging through android.util.Log.
// Written for this project from the app's calls.
package com.umeng.socialize.utils;

public class Log {
    private static final String TAG = "umengsocial";

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    public static void v(String msg) {
        android.util.Log.v(TAG, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}

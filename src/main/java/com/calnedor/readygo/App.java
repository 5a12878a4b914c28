/*
 * Keeps the signed-in session and user id in static fields that other screens read when they build
 * requests, and renews them when needed. A screen whose request reports an expired session calls
 * UpdateSessionAPI with its own name and itself as the callback. reLogin picks the stored WeChat
 * ids, or else the phone and password, from LoginPreferences and sends a login request. saveLogin
 * then stores the new session and user id, both in the statics and in preferences, and calls the
 * screen back with that name so it can repeat its request. onCreate has to run first, because
 * reLogin reads gLoginPreferences.
 */
package com.calnedor.readygo;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.bugly.beta.Beta;

import io.rong.imkit.RongIM;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds the logged-in user's id and session for every screen, and gets a new session by logging
 * in again with what LoginActivity stored.
 */
public class App extends Application {

    public static LoginPreferences gLoginPreferences;
    /**
     * Both are filled by each successful re-login in saveLogin, and screens put gSessionA into
     * their request paths.
     */
    public static String gUserID;
    public static String gSessionA;
    // 修复模式：上次跑步异常退出，进入跑步界面继续
    public static boolean isResumeRunMode;
    // 正在跑步
    public static boolean isRunningStatus;

    public static final String BROADCAST_HOME_PAGE = "com.calnedor.readygo.BROADCAST_HOME_PAGE";
    public static final String BROADCAST_TRAININGPLAN_DETAIL = "com.calnedor.readygo.BROADCAST_TRAININGPLAN_DETAIL";

    /**
     * Implemented by screens that retry a request; methodName is the string they passed in, and
     * they use it to pick which request to repeat.
     */
    public interface UpdateSessionCallBack {
        void getNewSessionSuccess(String methodName);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        gLoginPreferences = new LoginPreferences(this);
        Utils.init(this);
        OkGo.getInstance().init(this);
        RongIM.init(this);
        Beta.init(this, false);
    }

    /*
    session过期，用保存的账号重新登录，成功后回调 methodName
     */
    public static void UpdateSessionAPI(String methodName, UpdateSessionCallBack cb) {
        reLogin(methodName, cb);
    }

    /*
    userID丢失时，重新登录同时取回userID
     */
    public static void UpdateSessionAPIForce(String methodName, UpdateSessionCallBack cb) {
        // Takes the same path as UpdateSessionAPI; saveLogin replaces gUserID whenever the login
        // reply carries user_id.
        reLogin(methodName, cb);
    }

    // 微信登录过的用微信id，否则用手机号和密码；都没有则什么也不做
    private static void reLogin(final String methodName, final UpdateSessionCallBack cb) {
        String weChatInfo = gLoginPreferences.getString(LoginPreferences.KEY_WECHART_INFO, null);
        String telephone = gLoginPreferences.getString(LoginPreferences.KEY_TELEPHONE, null);
        String password = gLoginPreferences.getString(LoginPreferences.KEY_PASSWORD, null);
        // WeChat info wins: when it is stored, phone and password are not tried even if present.
        // With neither stored, no request is sent and cb is never called.
        if (weChatInfo != null) {
            JSONObject ids = JSON.parseObject(weChatInfo);
            OkGo.<String>get("https://www.runclub.example/web/api/loginServlet")
                    .params("openid", ids.getString("openid"))
                    .params("unionid", ids.getString("unionid"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            // Only onSuccess is overridden, so a network error ends the attempt
                            // without calling cb.
                            saveLogin(response.body(), methodName, cb);
                        }
                    });
        } else if (telephone != null && password != null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.runclub.example/")
                    .build();
            LoginActivity.loginIntf login = retrofit.create(LoginActivity.loginIntf.class);
            login.loginPost(telephone, password).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body for a failed HTTP status; the exception that
                        // follows is caught here and cb is not called.
                        saveLogin(response.body().string(), methodName, cb);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    System.out.println(t.getMessage());
                }
            });
        }
    }

    // 两个登录接口都返回 {"a": session, "user_id": id}
    private static void saveLogin(String body, String methodName, UpdateSessionCallBack cb) {
        JSONObject loginResult = JSON.parseObject(body);
        // A body that parses to null, or has no key a, counts as a failed login.
        String session = loginResult == null ? null : loginResult.getString("a");
        // A session value containing error in any letter case, such as Server.Error.x, is rejected
        // before any field changes.
        if (session == null || session.toLowerCase().indexOf("error") >= 0) {
            return;
        }
        gSessionA = session;
        gLoginPreferences.put(LoginPreferences.KEY_SESSION, gSessionA);
        String userId = loginResult.getString("user_id");
        // A reply without user_id keeps the previous gUserID but still updates the session.
        if (userId != null) {
            gUserID = userId;
            gLoginPreferences.put(LoginPreferences.KEY_USERID, gUserID);
        }
        // Reached only after the new session is stored, so the retried request reads the fresh
        // gSessionA.
        cb.getNewSessionSuccess(methodName);
    }

    public static String getCurProcessName(Context context) {
        // Matches this process's pid against the list of running processes. If the list is null or
        // has no match, it falls back to Application.getProcessName on API 28 and up, and
        // otherwise returns null.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }
}

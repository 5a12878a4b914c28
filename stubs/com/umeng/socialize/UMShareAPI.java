// Stand-in for Umeng Share 6.x (com.umeng.socialize.UMShareAPI): the WeChat sign-in service. There
// is no WeChat here: it counts as installed only when the system property wechat.openid is set, and
// a sign-in then answers with that openid and the property wechat.unionid.
// Written for this project from the app's calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private final Set<SHARE_MEDIA> authorized = Collections.synchronizedSet(EnumSet.noneOf(SHARE_MEDIA.class));

    public static UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        return INSTANCE;
    }

    static boolean weChatInstalled() {
        String openid = System.getProperty("wechat.openid");
        return openid != null && !openid.isEmpty();
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return weChatInstalled();
    }

    /** True after a sign-in on the platform, until deleteOauth. */
    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        authorized.remove(platform);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(platform);
                    listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
                }
            });
        }
    }

    /** Signs in with WeChat; answers on the main thread with "openid" and "unionid". */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String openid = System.getProperty("wechat.openid");
        final String unionid = System.getProperty("wechat.unionid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (openid == null || openid.isEmpty()) {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException("没有安装微信"));
                    return;
                }
                authorized.add(platform);
                Map<String, String> data = new HashMap<>();
                data.put("openid", openid);
                data.put("unionid", unionid);
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
            }
        });
    }
}

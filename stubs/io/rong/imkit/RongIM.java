// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.RongIM): the chat kit's entry point over the
// in-process RongIMClient. It keeps the app's user-info provider and conversation listener and
// opens the app's conversation screen through its intent filter
// (rong://<package>/conversation/<type>?targetId=..&title=..).
// Written for this project from the app's calls.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface UserInfoProvider {
        /** May return null and hand the answer later to refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    /** Each method returns true when it has handled the event itself. */
    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static UserInfoProvider userInfoProvider;
    private static ConversationBehaviorListener behaviorListener;
    private static final Map<String, UserInfo> userInfos = new HashMap<>();
    /** Ids the provider has been asked about and has not answered yet. */
    private static final Set<String> asked = new HashSet<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** The set-up the application calls once in onCreate. */
    public static void init(Context context) {
        RongIMClient.init(context);
        userInfoProvider = null;
        behaviorListener = null;
        synchronized (userInfos) {
            userInfos.clear();
            asked.clear();
        }
    }

    /** See RongIMClient.connect for the token form. */
    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
        return INSTANCE;
    }

    /**
     * Infos are kept in memory for the process's life whatever {@code cache} says (the flag asks
     * for keeping them across runs as well, which this replacement does not do).
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean cache) {
        userInfoProvider = provider;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        behaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return behaviorListener;
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        synchronized (userInfos) {
            userInfos.put(userInfo.getUserId(), userInfo);
            asked.remove(userInfo.getUserId());
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RongIMClient.getInstance().notifyChanged();
            }
        });
    }

    /**
     * The known info of a user. The provider is asked once per user until it answers (here or
     * through refreshUserInfoCache); null while unknown.
     */
    public UserInfo getUserInfo(String userId) {
        UserInfoProvider provider;
        synchronized (userInfos) {
            UserInfo known = userInfos.get(userId);
            if (known != null || userInfoProvider == null || asked.contains(userId)) {
                return known;
            }
            asked.add(userId);
            provider = userInfoProvider;
        }
        UserInfo answer = provider.getUserInfo(userId);
        if (answer != null) {
            synchronized (userInfos) {
                userInfos.put(userId, answer);
                asked.remove(userId);
            }
        }
        return answer;
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(type.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A chat with the customer-service account {@code csId}; the info is not used here. */
    public void startCustomerServiceChat(Context context, String csId, String title, CSCustomServiceInfo info) {
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, csId, title);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }
}

/*
 * Receives RongCloud push notifications. When one arrives, it asks the IM client for the unread
 * count across private conversations and sets the launcher icon badge to that number. The count
 * comes back asynchronously, so the badge may change after the method has returned. On error the
 * badge is left as it was.
 */
package com.calnedor.readygo.thirdLibrary;

import android.content.Context;
import android.util.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import me.leolin.shortcutbadger.ShortcutBadger;

public class RongCloudNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(final Context context, PushNotificationMessage pushNotificationMessage) {
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer unreadCount) {
                Log.v("tag", "接收到的未读消息数" + unreadCount);
                // 设置应用图标角标为未读消息数
                ShortcutBadger.applyCount(context, unreadCount);

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        }, Conversation.ConversationType.PRIVATE);
        // Returning false leaves display of the notification to the push SDK's default handling.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        // Returning false likewise leaves the click to the SDK's default behaviour.
        return false;
    }
}

// Stand-in for RongCloud Push 2.x (io.rong.push.notification.PushNotificationMessage): what a push
// notification says about an incoming message. It travels as extras of the push broadcasts.
// Written for this project from the app's calls.
package io.rong.push.notification;

import android.content.Intent;

import io.rong.imlib.model.Conversation;

/**
 * Holds only the conversation type, target, sender name and text, while the library's class also
 * carries fields such as the sender id and push data.
 */
public class PushNotificationMessage {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderName;
    private final String pushContent;

    public PushNotificationMessage(Conversation.ConversationType conversationType, String targetId,
                                   String senderName, String pushContent) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderName = senderName;
        this.pushContent = pushContent;
    }

    static PushNotificationMessage from(Intent intent) {
        String type = intent.getStringExtra("conversationType");
        return new PushNotificationMessage(
                type == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.valueOf(type),
                intent.getStringExtra("targetId"), intent.getStringExtra("senderName"),
                intent.getStringExtra("pushContent"));
    }

    public void putInto(Intent intent) {
        intent.putExtra("conversationType", conversationType.name());
        intent.putExtra("targetId", targetId);
        intent.putExtra("senderName", senderName);
        intent.putExtra("pushContent", pushContent);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getPushContent() {
        return pushContent;
    }
}

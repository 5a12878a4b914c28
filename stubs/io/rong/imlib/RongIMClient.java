// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.RongIMClient): an in-process chat client. There is
// no chat server here: messages sent are kept in a SQLite database on the device (per signed-in
// user), and incoming messages enter through receiveMessage(Message), which stores them as unread
// and broadcasts io.rong.push.intent.MESSAGE_ARRIVED to the app's PushMessageReceiver.
// Written for this project from the app's calls.
package io.rong.imlib;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongIMClient {

    public enum ErrorCode {
        /** Not connected (no signed-in user). */
        IPC_DISCONNECT,
        PARAMETER_ERROR
    }

    /** Callbacks arrive on the main thread, after the call that started them has returned. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** The token is not of the form {@code <anything>:<userId>}. */
        public abstract void onTokenIncorrect();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private Context context;
    private Store store;
    /** The signed-in user; kept after disconnect (push still arrives), cleared by logout. */
    private String userId;
    private boolean connected;
    private final List<Runnable> changeListeners = new ArrayList<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Called by RongIM.init: opens the message store and starts signed out. */
    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.store = new Store(INSTANCE.context);
        INSTANCE.userId = null;
        INSTANCE.connected = false;
        INSTANCE.changeListeners.clear();
    }

    /**
     * Signs in. The token the backend hands out has the form {@code <anything>:<userId>}; the part
     * after the last ':' is the user id reported to {@code onSuccess}.
     */
    public static void connect(String token, final ConnectCallback callback) {
        if (INSTANCE.store == null) {
            throw new IllegalStateException("RongIM.init(Context) has not been called");
        }
        int colon = token == null ? -1 : token.lastIndexOf(':');
        final String id = colon < 0 ? "" : token.substring(colon + 1);
        if (id.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return;
        }
        INSTANCE.userId = id;
        INSTANCE.connected = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(id);
                }
                INSTANCE.notifyChanged();
            }
        });
    }

    public String getCurrentUserId() {
        return userId;
    }

    /** Ends the connection; messages still arrive for the user through receiveMessage. */
    public void disconnect() {
        connected = false;
    }

    /** Ends the connection and signs the user out. */
    public void logout() {
        connected = false;
        userId = null;
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (!connected || message == null || !(message.getContent() instanceof TextMessage)) {
            final ErrorCode code = connected ? ErrorCode.PARAMETER_ERROR : ErrorCode.IPC_DISCONNECT;
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(message, code);
                    }
                }
            });
            return;
        }
        message.setSenderUserId(userId);
        message.setSentTime(System.currentTimeMillis());
        store.insert(userId, message, false);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
                notifyChanged();
            }
        });
    }

    /**
     * This replacement's receiving path: a message sent to the signed-in user by the message's
     * target (or by its sender user id, if set). It is stored as unread and announced to the app's
     * PushMessageReceiver with the broadcast io.rong.push.intent.MESSAGE_ARRIVED.
     * Returns false (and drops the message) when no user is signed in.
     */
    public boolean receiveMessage(Message message) {
        if (userId == null || !(message.getContent() instanceof TextMessage)) {
            return false;
        }
        if (message.getSenderUserId() == null) {
            message.setSenderUserId(message.getTargetId());
        }
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        store.insert(userId, message, true);
        post(new Runnable() {
            @Override
            public void run() {
                notifyChanged();
            }
        });

        UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        String senderName = sender != null && sender.getName() != null ? sender.getName() : message.getSenderUserId();
        Intent intent = new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED);
        intent.setPackage(context.getPackageName());
        new PushNotificationMessage(message.getConversationType(), message.getTargetId(), senderName,
                ((TextMessage) message.getContent()).getContent()).putInto(intent);
        context.sendBroadcast(intent);
        return true;
    }

    public void getUnreadCount(final Conversation.ConversationType type, final String targetId,
                               final ResultCallback<Integer> callback) {
        answer(callback, new Answer<Integer>() {
            @Override
            public Integer get(String user) {
                return store.unreadCount(user, new Conversation.ConversationType[]{type}, targetId);
            }
        });
    }

    public void getUnreadCount(final ResultCallback<Integer> callback, final Conversation.ConversationType... types) {
        answer(callback, new Answer<Integer>() {
            @Override
            public Integer get(String user) {
                return store.unreadCount(user, types, null);
            }
        });
    }

    public void clearMessagesUnreadStatus(final Conversation.ConversationType type, final String targetId,
                                          final ResultCallback<Boolean> callback) {
        answer(callback, new Answer<Boolean>() {
            @Override
            public Boolean get(String user) {
                store.clearUnread(user, type, targetId);
                return true;
            }
        });
    }

    /** The latest {@code count} messages of a conversation, newest first. */
    public void getLatestMessages(final Conversation.ConversationType type, final String targetId, final int count,
                                  final ResultCallback<List<Message>> callback) {
        answer(callback, new Answer<List<Message>>() {
            @Override
            public List<Message> get(String user) {
                return store.latest(user, type, targetId, count);
            }
        });
    }

    /** Called on the main thread whenever a message is stored or a user's info changes. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    public void notifyChanged() {
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            listener.run();
        }
    }

    private interface Answer<T> {
        T get(String user);
    }

    /** Runs a query for the signed-in user and reports it on the main thread. */
    private <T> void answer(final ResultCallback<T> callback, Answer<T> answer) {
        final String user = userId;
        final T result = user == null ? null : answer.get(user);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (user == null) {
                    callback.onError(ErrorCode.IPC_DISCONNECT);
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The messages of every user who signed in on this device, one row each. */
    private static class Store extends SQLiteOpenHelper {

        Store(Context context) {
            super(context, "rong_im.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY AUTOINCREMENT, owner TEXT, type TEXT,"
                    + " target TEXT, sender TEXT, content TEXT, extra TEXT, time INTEGER, unread INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        synchronized void insert(String owner, Message message, boolean unread) {
            TextMessage text = (TextMessage) message.getContent();
            ContentValues values = new ContentValues();
            values.put("owner", owner);
            values.put("type", message.getConversationType().name());
            values.put("target", message.getTargetId());
            values.put("sender", message.getSenderUserId());
            values.put("content", text.getContent());
            values.put("extra", text.getExtra());
            values.put("time", message.getSentTime());
            values.put("unread", unread ? 1 : 0);
            message.setMessageId((int) getWritableDatabase().insert("message", null, values));
        }

        synchronized int unreadCount(String owner, Conversation.ConversationType[] types, String target) {
            StringBuilder where = new StringBuilder("owner = ? AND unread = 1 AND type IN (");
            List<String> args = new ArrayList<>();
            args.add(owner);
            for (int i = 0; i < types.length; i++) {
                where.append(i == 0 ? "?" : ", ?");
                args.add(types[i].name());
            }
            where.append(")");
            if (target != null) {
                where.append(" AND target = ?");
                args.add(target);
            }
            Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM message WHERE " + where,
                    args.toArray(new String[0]));
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        }

        synchronized void clearUnread(String owner, Conversation.ConversationType type, String target) {
            ContentValues values = new ContentValues();
            values.put("unread", 0);
            getWritableDatabase().update("message", values, "owner = ? AND type = ? AND target = ?",
                    new String[]{owner, type.name(), target});
        }

        synchronized List<Message> latest(String owner, Conversation.ConversationType type, String target, int count) {
            List<Message> messages = new ArrayList<>();
            Cursor cursor = getReadableDatabase().query("message",
                    new String[]{"id", "sender", "content", "extra", "time"},
                    "owner = ? AND type = ? AND target = ?", new String[]{owner, type.name(), target},
                    null, null, "id DESC", String.valueOf(count));
            try {
                while (cursor.moveToNext()) {
                    TextMessage text = TextMessage.obtain(cursor.getString(2));
                    text.setExtra(cursor.getString(3));
                    Message message = Message.obtain(target, type, text);
                    message.setMessageId(cursor.getInt(0));
                    message.setSenderUserId(cursor.getString(1));
                    message.setSentTime(cursor.getLong(4));
                    messages.add(message);
                }
            } finally {
                cursor.close();
            }
            return messages;
        }
    }
}

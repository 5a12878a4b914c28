// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.fragment.ConversationFragment): the conversation
// screen's content, built in code. It reads the conversation from the activity's data URI
// (rong://<package>/conversation/<type>?targetId=..), lists its messages with the senders' names
// from RongIM's user-info provider, sends typed text, clears the unread count while shown and
// passes message clicks to the registered ConversationBehaviorListener.
// Written for this project from the app's calls.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    /**
     * Only the latest 200 messages of the conversation are ever loaded here, whereas the IMKit
     * screen also loads earlier history as the user scrolls up.
     */
    private static final int SHOWN_MESSAGES = 200;

    private Conversation.ConversationType type;
    private String targetId;
    private final List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private final Runnable reload = new Runnable() {
        @Override
        public void run() {
            reload();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        targetId = uri.getQueryParameter("targetId");
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        Context context = getActivity();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        ListView list = new ListView(context);
        list.setStackFromBottom(true);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                if (listener != null) {
                    listener.onMessageClick(getActivity(), view, messages.get(position));
                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                return listener != null && listener.onMessageLongClick(getActivity(), view, messages.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The input bar holds only a text field and a send button; IMKit's own input area also
        // offers voice, emoji and plugin panels.
        LinearLayout inputBar = new LinearLayout(context);
        final EditText input = new EditText(context);
        input.setHint("输入消息");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                input.setText("");
                Message message = Message.obtain(targetId, type, TextMessage.obtain(text));
                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    // A failed send only shows a toast and the message is not added to the list,
                    // unlike IMKit, which keeps the failed message on screen with a mark for
                    // resending.
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        inputBar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addChangeListener(reload);
        reload();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().removeChangeListener(reload);
        super.onPause();
    }

    /** Marks the conversation read and shows its latest messages, oldest at the top. */
    private void reload() {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
        RongIMClient.getInstance().getLatestMessages(type, targetId, SHOWN_MESSAGES, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> latest) {
                messages.clear();
                messages.addAll(latest);
                Collections.reverse(messages);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                messages.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each message is drawn as one plain line of the sender's name and text, with no
            // portrait or bubble, and every message's content is taken to be a TextMessage,
            // whereas IMKit renders many message types.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding / 2, padding, padding / 2);
            Message message = messages.get(position);
            String sender = message.getSenderUserId();
            UserInfo info = RongIM.getInstance().getUserInfo(sender);
            String name = info != null && info.getName() != null ? info.getName() : sender;
            view.setText(name + "：" + ((TextMessage) message.getContent()).getContent());
            boolean mine = sender != null && sender.equals(RongIMClient.getInstance().getCurrentUserId());
            view.setGravity(mine ? Gravity.END : Gravity.START);
            return view;
        }
    }
}

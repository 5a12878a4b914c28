// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.IRongCallback): the send callback. Written for
// this project from the app's calls.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        /** The message has been stored locally. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}

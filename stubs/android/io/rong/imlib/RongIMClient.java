// Stands in for the RongCloud IM SDK: a plain stand-in written from the app's calls, not the vendor's code.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * The IM client. Sent messages are kept in an outbox that tests read; deliver() hands an incoming
 * message to the receive listener the app set, as the IM cloud would.
 */
public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();
    private static final List<Message> outbox = new ArrayList<Message>();
    private static OnReceiveMessageListener receiveListener;

    public enum ErrorCode {
    }

    public interface ConnectCallback {
        void onTokenIncorrect();

        void onSuccess(String userId);

        void onError(ErrorCode errorCode);
    }

    public interface SendMessageCallback {
        void onSuccess(Integer messageId);

        void onError(Integer messageId, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /**
         * left is the number of messages still waiting after this one.
         */
        boolean onReceived(Message message, int left);
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * Keeps the message in the outbox; its message id is its place there, counted from 1.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, SendMessageCallback callback) {
        // The callback runs at once and never reports an error, and the push texts are dropped;
        // the SDK answers later, after sending over its connection.
        outbox.add(new Message(type, targetId, content));
        callback.onSuccess(outbox.size());
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** For tests: every message sent so far, oldest first. */
    public static List<Message> getOutbox() {
        return outbox;
    }

    /** For tests: an incoming message, given to the receive listener if one is set (none left after it). */
    public static boolean deliver(Message message) {
        return receiveListener != null && receiveListener.onReceived(message, 0);
    }
}

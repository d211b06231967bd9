/*
 * Sends a SelfDefinedMessage to one user as a private conversation message through the chat
 * client.
 */
package com.minefen.tenant.message;

import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class MessageUtils {
    public static void sendMessage(String targetId, SelfDefinedMessage msgContent) {
        try {
            // The send is asynchronous, and the callback only logs the outcome, so callers get no
            // result and a failed send is not retried.
            RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, targetId
                    , msgContent, null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onSuccess(Integer integer) {
                            Log.i("MessageUtils", "msg send success");
                        }

                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            Log.i("MessageUtils", "msg send fail");
                        }
                    });
        } catch (Exception e) {
            // An exception raised while starting the send is printed and not passed on to the
            // caller.
            e.printStackTrace();
        }
    }
}

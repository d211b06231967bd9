// Stands in for the RongCloud IM SDK: a plain stand-in written from the app's calls, not the vendor's code.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

/**
 * The kit's side of the client; the receive listener is handed on to RongIMClient.
 */
public class RongIMClientWrapper {

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }
}

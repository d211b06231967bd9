// Stands in for the RongCloud IM SDK: a plain stand-in written from the app's calls, not the vendor's code.
package io.rong.imlib.model;

public class Conversation {

    /**
     * Its name in lower case is the type's path in the conversation Uri.
     */
    public enum ConversationType {
        /**
         * Fewer types than the SDK's.
         */
        PRIVATE, CUSTOMER_SERVICE
    }
}

// Stands in for the RongCloud IM SDK: a plain stand-in written from the app's calls, not the vendor's code.
package io.rong.imlib.model;

import android.net.Uri;

/**
 * Name and portrait shown for a user id in the chat screens.
 */
public class UserInfo {
    private String userId;
    private String name;
    private Uri portraitUri;

    /**
     * No getters, unlike the SDK's UserInfo.
     */
    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }
}

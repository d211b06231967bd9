// Stands in for the RongCloud IM SDK: a plain stand-in written from the app's calls, not the vendor's code.
package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * Base of every message body: parcelable, and encoded to bytes for the wire.
 */
public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();
}

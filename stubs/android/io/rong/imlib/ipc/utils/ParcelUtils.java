// Stands in for the RongCloud IM SDK: a plain stand-in written from the app's calls, not the vendor's code.
package io.rong.imlib.ipc.utils;

import android.os.Parcel;

/**
 * Parcel helpers for message classes; each read takes back what the matching write put.
 */
public class ParcelUtils {

    public static void writeToParcel(Parcel out, int value) {
        out.writeInt(value);
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt();
    }
}

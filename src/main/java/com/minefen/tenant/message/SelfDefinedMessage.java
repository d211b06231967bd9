/*
 * Defines a custom chat message that carries a single integer event code, such as a rental request
 * being agreed or a bill being paid. For network transfer, encode writes the code as UTF-8 JSON
 * under the key CSMessageCode, and the byte-array constructor reads it back. For passing between
 * processes, writeToParcel and the Parcel constructor copy only that integer, and CREATOR builds
 * the instances.
 */
package com.minefen.tenant.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.ipc.utils.ParcelUtils;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name the chat library uses for this message.
 */
@MessageTag(value = "SelfDefinedMessageContent", flag = MessageTag.NONE)
public class SelfDefinedMessage extends MessageContent {
    private int msgCode;

    /**
     * Each code is the previous one plus 1, so NONE is 0 and BILL_PAYED is 9; inserting a constant
     * mid-list renumbers every later code and changes what already encoded messages mean.
     */
    public static final int NONE = 0;
    public static final int ADD_FRIEND = NONE + 1;
    public static final int REQUEST_LAUNCHED_BY_LANDLORD = ADD_FRIEND + 1;
    public static final int REQUEST_LAUNCHED_BY_TENANT = REQUEST_LAUNCHED_BY_LANDLORD + 1;
    public static final int REQUEST_CANCELLED_BY_LANDLORD = REQUEST_LAUNCHED_BY_TENANT + 1;
    public static final int REQUEST_CANCELLED_BY_TENANT = REQUEST_CANCELLED_BY_LANDLORD + 1;
    public static final int REQUEST_AGREED_BY_LANDLORD = REQUEST_CANCELLED_BY_TENANT + 1;
    public static final int REQUEST_AGREED_BY_TENANT = REQUEST_AGREED_BY_LANDLORD + 1;
    public static final int NEW_BILL_SNED_BY_LANDLORD = REQUEST_AGREED_BY_TENANT + 1;
    public static final int BILL_PAYED = NEW_BILL_SNED_BY_LANDLORD + 1;
    public static final int REQUEST_REMOVE_BY_LANDLORD = BILL_PAYED + 1;
    public static final int REQUEST_REFUSE_BY_LANDLORD = REQUEST_REMOVE_BY_LANDLORD + 1;
    public static final int REQUEST_REFUSE_BY_TENANT = REQUEST_REFUSE_BY_LANDLORD + 1;
    public static final int WALLET_BILL_PAYED = REQUEST_REFUSE_BY_TENANT + 1;


    public int getMsgCode() {
        return msgCode;
    }

    public SelfDefinedMessage(int msgCode) {
        this.msgCode = msgCode;
    }

    /**
     * Reads the single integer that writeToParcel writes, so the two must stay in step.
     */
    public SelfDefinedMessage(Parcel in) {
        msgCode = ParcelUtils.readIntFromParcel(in);
    }

    public SelfDefinedMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject object = new JSONObject(jsonStr);
            // optInt yields 0, equal to NONE, when the key is missing; on a JSON parse error the
            // field keeps its default 0 as well.
            msgCode = object.optInt("CSMessageCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        // For BILL_PAYED this produces the UTF-8 bytes of {"CSMessageCode":9}.
        JSONObject object = new JSONObject();
        try {
            object.put("CSMessageCode", msgCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        byte[] b = null;
        try {
            b = object.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return b;
    }

    public static final Parcelable.Creator<SelfDefinedMessage> CREATOR = new Parcelable.Creator<SelfDefinedMessage>() {

        @Override
        public SelfDefinedMessage createFromParcel(
                Parcel source) {
            return new SelfDefinedMessage(source);
        }

        @Override
        public SelfDefinedMessage[] newArray(int size) {
            return new SelfDefinedMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, msgCode);//该类为工具类，对消息中的属性进行序列化
    }
}

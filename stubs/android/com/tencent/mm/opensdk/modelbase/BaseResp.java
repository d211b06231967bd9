// Plain stand-in of the WeChat payment SDK (written from the app's calls, not the vendor's code).
package com.tencent.mm.opensdk.modelbase;

/**
 * WeChat's answer: errCode 0 is success, -2 the user cancelled.
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;

    /**
     * The kind of request answered; 5 for pay.
     */
    public abstract int getType();
}

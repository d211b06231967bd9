// Plain stand-in of the WeChat payment SDK (written from the app's calls, not the vendor's code).
package com.tencent.mm.opensdk.modelbase;

/**
 * A request the app sends to WeChat.
 */
public abstract class BaseReq {
}

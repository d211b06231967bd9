// Plain stand-in of the WeChat payment SDK (written from the app's calls, not the vendor's code).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Makes the API object. There is no WeChat app here: a pay request is answered at once, paid when
 * a test said so with setPaid(true), else cancelled by the user.
 */
public class WXAPIFactory {
    private static boolean paid;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api();
    }

    /** For tests: whether the user pays (true) or cancels (false, the default). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    private static class Api implements IWXAPI {
        private IWXAPIEventHandler handler;

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        /**
         * A PayReq with a prepayId is answered to the handler given to handleIntent.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            // Answers at once, on the handler this same object got from handleIntent; the SDK
            // instead opens WeChat, whose reply comes back later through handleIntent.
            if (req instanceof PayReq && ((PayReq) req).prepayId != null && handler != null) {
                PayResp resp = new PayResp();
                resp.errCode = paid ? 0 : -2;
                handler.onResp(resp);
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            this.handler = handler;
            return true;
        }
    }
}

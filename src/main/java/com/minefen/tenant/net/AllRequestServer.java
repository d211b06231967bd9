/*
 * Builds and sends the app's account, order, coupon, landlord-binding, payment and messaging
 * requests. Every method starts from a new parameter map holding phone_number and persist_code,
 * both read from SharedPreferencesUtils at call time. It then adds its own fields and hands the
 * map, with a fixed endpoint, to a new AsynHttpClient, or to FileUpLoadNet for the upload. No
 * method returns the server's answer; it reaches the caller only through the onResponseRequest or
 * onFileResponseRequest callback passed in. The two fields are overwritten by every call, so they
 * hold only the latest request's client and parameters.
 */
package com.minefen.tenant.net;

import com.minefen.tenant.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有请求网络的
 */
public class AllRequestServer {
    /**
     * Replaced on every call, because an AsyncTask instance can be executed only once and each
     * request needs a fresh one.
     */
    private AsynHttpClient asynHttpClient;
    /**
     * 请求参数
     */
    private Map<String, String> requestParams;

    /**
     * 上传图片
     * 
     * @param filePath
     * @param requestUrl
     * @param responseResult
     */
    public void upLoadFile(String filePath, String requestUrl, FileUpLoadNet.onFileResponseRequest responseResult) {
        // The upload skips AsynHttpClient: FileUpLoadNet sends the multipart request on the thread
        // that calls this method, so the callback has already fired by the time this method
        // returns.
        FileUpLoadNet fileUpLoadNet = new FileUpLoadNet();
        requestParams = new HashMap<String, String>();
        // The credentials travel as extra multipart text parts beside the file rather than in the
        // URL.
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        fileUpLoadNet.upLoadFile(filePath, requestUrl, requestParams, responseResult);
    }

    /**
     * 修改用户名
     * 
     * @param userName
     * @param responseResult
     */
    public void updateUserName(String userName, AsynHttpClient.onResponseRequest responseResult) {
        asynHttpClient = new AsynHttpClient();
        // A new map per call keeps fields from an earlier request out of this one.
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        requestParams.put("username", userName);
        // POST sends the map as a UTF-8 form body, so the new name goes under the key username.
        asynHttpClient.doPost("https://www.rental-app.example/v11/myself/name", requestParams, responseResult);
    }

    /**
     * 更新用户真实姓名
     * 
     * @param realName
     * @param responseResult
     */
    public void updateUserRealName(String realName, AsynHttpClient.onResponseRequest responseResult) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        // The real name goes under the key name; true_name appears only in the path.
        requestParams.put("name", realName);
        asynHttpClient.doPost("https://www.rental-app.example/v11/myself/true_name", requestParams, responseResult);
    }

    /**
     * 更新用户身份证号
     * 
     * @param idNumber
     * @param responseResult
     */
    public void updateUserIdNumber(String idNumber, AsynHttpClient.onResponseRequest responseResult) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        // The identity number is sent under the key number.
        requestParams.put("number", idNumber);
        asynHttpClient.doPost("https://www.rental-app.example/v11/myself/id_number", requestParams, responseResult);
    }

    /**
     * 获取某个租客的全部订单接口
     */
    public void getAllOrders(AsynHttpClient.onResponseRequest request) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        // GET puts every field, credentials included, into the query string, e.g.
        // .../tenant/orders/?phone_number=...&persist_code=...& with a trailing ampersand and no
        // fixed field order.
        asynHttpClient.doGet("https://www.rental-app.example/v11/tenant/orders/", requestParams, request);
    }

    /**
     * 获取某个订单接口
     * 
     * @param orderId
     * @param request
     */
    public void getSingleOrder(String orderId, AsynHttpClient.onResponseRequest request) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        // orderId is joined into the path as given, so "42" gives .../tenant/orders/42 and a null
        // id gives .../tenant/orders/null.
        asynHttpClient.doGet("https://www.rental-app.example/v11/tenant/orders/" + orderId, requestParams, request);
    }

    /**
     * 删除某个订单接口
     * 
     * @param orderId
     * @param request
     */
    public void deleteSingleOrder(String orderId, AsynHttpClient.onResponseRequest request) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        // DELETE, like GET, carries the credentials in the query string, not in a body.
        asynHttpClient.doDelete("https://www.rental-app.example/v11/tenant/orders/" + orderId, requestParams, request);
    }

    /**
     * 获取所有优惠券
     * 
     * @param request
     */
    public void getAllCoupon(AsynHttpClient.onResponseRequest request) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        asynHttpClient.doGet("https://www.rental-app.example/v11/myself/coupons", requestParams, request);
    }

    /**
     * 绑定优惠券到订单
     * 
     * @param orderId
     * @param couponsIds
     * @param request
     */
    public void bandCoupon2Order(String orderId, String couponsIds, AsynHttpClient.onResponseRequest request) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        requestParams.put("order_id", orderId);
        // couponsIds is passed through as one string; no joining or checking of separate ids
        // happens here.
        requestParams.put("coupons_ids", couponsIds);
        asynHttpClient.doPost("https://www.rental-app.example/v11/myself/bind_coupons_to_order", requestParams, request);
    }

    /**
     * 申请认证
     */
    public void requestCertified(AsynHttpClient.onResponseRequest request) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        // The authentication application is sent as a GET with only the credentials.
        asynHttpClient.doGet("https://www.rental-app.example/v11/myself/authenticate", requestParams, request);
    }

    /**
     * 获取微信支付成功回调地址接口(服务器回调)
     * 
     * @param request
     */
    public void notifyPayUrl(AsynHttpClient.onResponseRequest request) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        // Asks the server for the payment notify URL; the URL comes back in the callback's
        // response text.
        asynHttpClient.doGet("https://www.rental-app.example/v11/system/notify_url", requestParams, request);
    }

    /**
     * Lists the tenant's binding requests. The same path is used with POST by addLandlordRequest
     * to create a request, and with an id appended by agreeLandlordRequest (PUT) and
     * TenantCancleRequest (DELETE).
     */
    public void getRequestList(AsynHttpClient.onResponseRequest request) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        asynHttpClient.doGet("https://www.rental-app.example/v11/tenant/requests", requestParams, request);
    }

    /**
     * 同意业主的绑定请求
     * 
     * @param id
     * @param responseResult
     */
    public void agreeLandlordRequest(int id, String action, AsynHttpClient.onResponseRequest responseResult) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        // (phone_number,persist_code,request_id,action)
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        // The id is sent twice, as request_id in the form body and as the last path segment; id +
        // "" gives its decimal text, e.g. 7 becomes "7".
        requestParams.put("request_id", id + "");
        // action is forwarded unchanged; nothing here limits it to agreeing.
        requestParams.put("action", action);
        // PUT sends the map as a form body, as POST does.
        asynHttpClient.doPut("https://www.rental-app.example/v11/tenant/requests/" + id, requestParams, responseResult);
    }

    /**
     * 通过电话号码或者用户id获取机主信息
     * 
     * @param responseResult
     */
    public void getUserInfoUrl(String searchType, String searchParams, AsynHttpClient.onResponseRequest responseResult) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        requestParams.put("search_type", searchType);
        // searchParams is always sent under search_phone_number, whatever searchType says.
        requestParams.put("search_phone_number", searchParams);
        asynHttpClient.doGet("https://www.rental-app.example/v11/userinfo", requestParams, responseResult);
    }

    /**
     * 绑定房东
     * 
     * @param phone_apply_message 租客说的话
     * @param onwerPhone          房东电话
     * @param roomNumber
     * @param tanet_name          租客姓名
     * @param responseResult
     */
    public void addLandlordRequest(String phone_apply_message, String onwerPhone, String roomNumber, String tanet_name,
            AsynHttpClient.onResponseRequest responseResult) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        // The Java parameter names differ from the wire keys: onwerPhone becomes
        // landlord_phone_number, tanet_name becomes tenant_name and phone_apply_message becomes
        // info.
        requestParams.put("landlord_phone_number", onwerPhone);
        requestParams.put("room_number", roomNumber);
        requestParams.put("tenant_name", tanet_name);
        requestParams.put("info", phone_apply_message);
        asynHttpClient.doPost("https://www.rental-app.example/v11/tenant/requests", requestParams, responseResult);
    }

    /**
     * 租客取消绑定请求
     * 
     * @param id
     * @param responseResult
     */
    public void TenantCancleRequest(int id, AsynHttpClient.onResponseRequest responseResult) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        // (phone_number,persist_code)
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        // Only the credentials are sent; the request to cancel is chosen by the id in the path.
        asynHttpClient.doDelete("https://www.rental-app.example/v11/tenant/requests/" + id, requestParams, responseResult);
    }

    /**
     * 获取微信支付参数
     */
    public void getWeixinPayUnifiedOrder(String orderId, AsynHttpClient.onResponseRequest responseResult) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        // The order id is sent as out_trade_no.
        requestParams.put("out_trade_no", orderId);
        asynHttpClient.doGet("https://www.rental-app.example/v11/weixin/unifiedorder", requestParams, responseResult);
    }

    /**
     * 融云token
     * 
     * @param responseResult
     */
    public void getRongIMClientToken(AsynHttpClient.onResponseRequest responseResult) {
        asynHttpClient = new AsynHttpClient();
        requestParams = new HashMap<String, String>();
        requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
        requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        // refresh is always "true"; this method offers no way to request the token without it.
        requestParams.put("refresh", "true");
        asynHttpClient.doGet("https://www.rental-app.example/v11/myself/message_token", requestParams, responseResult);
    }
}

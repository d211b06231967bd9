/*
 * Runs one HTTP request per instance in the background through Android's AsyncTask and reports the
 * outcome to an onResponseRequest callback. A doPost, doPut, doGet or doDelete call stores the
 * method code, URL, parameters and callback in fields and then starts the task. doInBackground
 * reads those fields on a worker thread, rewrites the host through serverUrl, builds and sends the
 * request, and returns the body text or null. onPostExecute then calls successed or failed on the
 * main thread. POST and PUT send parameters as a UTF-8 form body, while GET and DELETE append them
 * to the URL.
 */
package com.minefen.tenant.net;

import android.os.AsyncTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * The String arguments of execute are unused; all input reaches doInBackground through the fields
 * set by the do* methods.
 */
public class AsynHttpClient extends AsyncTask<String, Integer, String> {
    private onResponseRequest responseResult;
    /**
     * Charset for both the form bodies and the URL encoding of query parameters.
     */
    private static final String ENCODE = "utf-8";
    /**
     * 请求参数
     */
    private Map<String, String> requestParams;
    /** 请求的Url，post方式是除去传输参数的Url */
    private String requestUrl = "";
    /** Post请求 */
    private static final int doPostMethod = 0;
    /** Put请求 */
    private static final int doPutMethod = 1;
    /** Get请求 */
    private static final int doGetMethod = 2;
    /** Delete请求 */
    private static final int doDeleteMethod = 3;
    /** 请求方法 */
    private int REQUEST_METHOD = doPostMethod;
    /**
     * Set and read only inside doInBackground.
     */
    private HttpResponse httpResponse;

    /**
     * 发送一个Post请求的动作
     * 
     * @param requestUrl
     * @param requestParams
     * @param responseResult
     */
    public void doPost(String requestUrl, Map<String, String> requestParams, onResponseRequest responseResult) {
        // The fields must be filled before execute(), because doInBackground reads them on the
        // worker thread; a second do* call on the same instance makes execute() throw
        // IllegalStateException.
        REQUEST_METHOD = doPostMethod;
        this.requestParams = requestParams;
        this.requestUrl = requestUrl;
        this.responseResult = responseResult;
        this.execute();
    }

    /**
     * 发送一个Get请求的动作
     * 
     * @param requestUrl
     * @param requestParams
     * @param responseResult
     */
    public void doGet(String requestUrl, Map<String, String> requestParams, onResponseRequest responseResult) {
        REQUEST_METHOD = doGetMethod;
        this.requestParams = requestParams;
        this.responseResult = responseResult;
        this.requestUrl = requestUrl;
        this.execute();
    }

    /**
     * 发送一个Put请求的动作
     * 
     * @param requestUrl
     * @param requestParams
     * @param responseResult
     */
    public void doPut(String requestUrl, Map<String, String> requestParams, onResponseRequest responseResult) {
        REQUEST_METHOD = doPutMethod;
        this.requestParams = requestParams;
        this.responseResult = responseResult;
        this.requestUrl = requestUrl;
        this.execute();
    }

    /**
     * 发送一个Delete请求的动作
     * 
     * @param requestUrl
     * @param requestParams
     * @param responseResult
     */
    public void doDelete(String requestUrl, Map<String, String> requestParams, onResponseRequest responseResult) {
        REQUEST_METHOD = doDeleteMethod;
        this.requestParams = requestParams;
        this.responseResult = responseResult;
        this.requestUrl = requestUrl;
        this.execute();
    }

    @Override
    protected String doInBackground(String... params) {
        // result stays null if anything throws while building, sending or reading, or if the status
        // is not 200.
        String result = null;
        // The host is rewritten first, so the query string that GET and DELETE add attaches to the
        // final URL.
        requestUrl = serverUrl(requestUrl);
        try {
            HttpUriRequest httpUriRequest = null;
            switch (REQUEST_METHOD) {
            case doPostMethod:
                httpUriRequest = new HttpPost(requestUrl);
                // A null or empty map gives a POST with no body at all.
                if (requestParams != null && requestParams.size() > 0) {
                    ((HttpPost) httpUriRequest).setEntity(new UrlEncodedFormEntity(addParamsCommit(), ENCODE));
                }
                break;
            case doPutMethod:
                httpUriRequest = new HttpPut(requestUrl);
                if (requestParams != null && requestParams.size() > 0) {
                    ((HttpPut) httpUriRequest).setEntity(new UrlEncodedFormEntity(addParamsCommit(), ENCODE));
                }
                break;
            case doGetMethod:
                // This must run before HttpGet is built, because it rewrites the requestUrl field
                // that the constructor reads.
                addParamsToUrl();
                httpUriRequest = new HttpGet(requestUrl);
                break;
            case doDeleteMethod:
                addParamsToUrl();
                httpUriRequest = new HttpDelete(requestUrl);
                break;
            }
            // A new client and connection manager are built for every request.
            httpResponse = getNewHttpClient().execute(httpUriRequest);
            // The body is read before the status is checked, so a non-200 reply is fully read and
            // then dropped.
            result = EntityUtils.toString(httpResponse.getEntity());
            // Only exactly 200 counts as success; other 2xx codes such as 201 or 204 also end as
            // null and reach failed.
            if (httpResponse.getStatusLine().getStatusCode() != 200) {
                result = null;
            }

        } catch (Exception e) {
            // The exception is only printed; result stays null, so the caller sees failed with no
            // detail.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 提交参数 主要是为post和put请求服务
     * 
     * @return
     */
    private List<BasicNameValuePair> addParamsCommit() {
        // The pairs follow HashMap iteration order, which is not fixed, so field order in the body
        // can vary.
        List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
        Iterator<Entry<String, String>> iterator = requestParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, String> param = iterator.next();
            BasicNameValuePair nameValuePair = new BasicNameValuePair(param.getKey(), param.getValue());
            paramsList.add(nameValuePair);
        }
        return paramsList;
    }

    /**
     * 为Url添加参数 主要是为get和delete请求服务
     */
    private void addParamsToUrl() throws UnsupportedEncodingException {
        // A null or empty map leaves the URL untouched, with no "?" added.
        if (requestParams != null && requestParams.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer(requestUrl + "?");
            Iterator<Entry<String, String>> iterator = requestParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<String, String> param = iterator.next();
                // Each key and value is URL-encoded and followed by "&", e.g. {username: "a b"}
                // gives ...?username=a+b& with the ampersand left at the end; a null value becomes
                // the text "null".
                stringBuffer.append(URLEncoder.encode(param.getKey(), ENCODE) + "=" + URLEncoder.encode(String.valueOf(param.getValue()), ENCODE) + "&");
            }
            // The field itself is overwritten, so the URL is changed for the rest of this task.
            requestUrl = stringBuffer.toString();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the main thread. Any failure, including a non-200 status or an exception,
        // reaches failed with an empty string, so callers cannot tell the causes apart.
        if (result != null) {
            responseResult.successed(result);
        } else {
            responseResult.failed("");
        }
    }

    /**
     * 请求网络的回调
     */
    public interface onResponseRequest {
        /**
         * 请求成功
         * 
         * @param resuccessedMessage
         */
        void successed(String resuccessedMessage);

        /**
         * 请求失败
         * 
         * @param resuccessedMessage
         */
        void failed(String resuccessedMessage);

    }

    /**
     * 系统属性 tenant.server (如 http://127.0.0.1:8091) 替换请求的协议和主机; 未设置时不变
     */
    static String serverUrl(String url) {
        String server = System.getProperty("tenant.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    /**
     * https 的 http请求
     * 
     * @return
     */
    public static HttpClient getNewHttpClient() {
        // Returns a new client each call; AsynHttpClient and FileUpLoadNet both use it.
        try {
            // 使用系统信任的证书和默认的主机名校验
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            // Only the default ports are registered: 443 for https and 80 for http.
            registry.register(new Scheme("https", sf, 443));
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

            return new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            // If building the custom client throws, a DefaultHttpClient with its default settings
            // is returned.
            return new DefaultHttpClient();
        }
    }
}

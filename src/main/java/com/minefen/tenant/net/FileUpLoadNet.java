/*
 * Sends one file and a set of string fields to the server as a multipart POST and reports the
 * outcome to an onFileResponseRequest callback. The work runs on the calling thread: upLoadFile
 * builds the entity, applies AsynHttpClient's host rewrite and client factory, and calls successed
 * or failed before it returns.
 */
package com.minefen.tenant.net;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.util.EntityUtils;

/**
 * 上传图片到服务器
 */
public class FileUpLoadNet {

    /**
     * 上传图片到服务器
     * 
     * @param filePath
     * @param requestUrl
     * @param requestParams
     * @param responseResult
     */
    public void upLoadFile(String filePath, String requestUrl, Map<String, String> requestParams, onFileResponseRequest responseResult) {
        File file = new File(filePath);
        try {
            if (file != null) {
                HttpPost httpPost = new HttpPost(AsynHttpClient.serverUrl(requestUrl));
                MultipartEntity mpEntity = new MultipartEntity();
                ContentBody cbFile = new FileBody(file);
                // The file goes under the part name "file"; each map entry becomes its own text
                // part next to it.
                mpEntity.addPart("file", cbFile);
                if (requestParams != null && !requestParams.isEmpty()) {
                    for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                        // Each value is encoded as UTF-8 text.
                        ContentBody paramBody = new StringBody(entry.getValue(), Charset.forName("UTF-8"));
                        mpEntity.addPart(entry.getKey(), paramBody);
                    }
                }

                httpPost.setEntity(mpEntity);
                HttpResponse response = AsynHttpClient.getNewHttpClient().execute(httpPost);

                // Only status 200 counts as success. The body is decoded as UTF-8 here, while
                // AsynHttpClient passes no charset when reading.
                if (response.getStatusLine().getStatusCode() == 200) {
                    // 取得返回的数据
                    String resuccessedMessage = EntityUtils.toString(response.getEntity(), "UTF-8");
                    responseResult.successed(resuccessedMessage);
                } else {
                    responseResult.failed("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building, sending or reading is printed and reported as failed
            // with an empty message.
            responseResult.failed("");
        }
    }

    /**
     * 文件请求网络的回调
     */
    public interface onFileResponseRequest {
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
}

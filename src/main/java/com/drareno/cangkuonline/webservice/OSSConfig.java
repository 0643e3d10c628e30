/*
 * Builds OSS clients from temporary STS credentials. One path fetches credentials over HTTP from
 * the app's web server when the singleton is constructed, and keeps the provider in a static
 * field. The other path, initOSS, takes credentials already held in a JSON object and returns a
 * configured client. The two paths read the token under different keys, securityToken and
 * stsToken.
 */
package com.drareno.cangkuonline.webservice;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.drareno.cangkuonline.helper.UrlHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class OSSConfig {

    private static OSSConfig sInstance;
    private static Context context;
    /**
     * Stays null until the first OSSConfig is built and is replaced on every construction.
     */
    public static OSSCredentialProvider stsCredentialProvider;

    public OSSConfig(Context applicationContext) {
        // The token request runs synchronously on the calling thread during construction.
        stsCredentialProvider = newStsTokenCredentialProvider();
        context = applicationContext;
    }

    public static OSSConfig getInstance(Context context) {
        // The instance is created on the first call; later calls return it and ignore their
        // context argument.
        if (null == sInstance) {
            sInstance = new OSSConfig(context);
        }
        return sInstance;
    }

    public OSSStsTokenCredentialProvider newStsTokenCredentialProvider() {
        OSSStsTokenCredentialProvider credentialProvider;
        try {
            //从自己搭建的业务服务器获取token信息，封装成OSSFederationToken对象。
            OSSFederationToken federationToken = getOssFederationToken();

            //使用token创建通过oss服务上传相关文件的OSSCredentialProvider实例对象。
            credentialProvider = new OSSStsTokenCredentialProvider(federationToken);

            OSSLog.logDebug("[ak] " + credentialProvider.getAccessKeyId(), false);
        } catch (Exception e) {
            OSSLog.logError(e.toString());
            e.printStackTrace();
            // Any failure, whether network, HTTP status or JSON parsing, yields a provider built
            // from empty key, secret and token strings instead of an exception.
            credentialProvider = new OSSStsTokenCredentialProvider("", "", "");
        }
        return credentialProvider;
    }

    public OSSFederationToken getOssFederationToken() throws IOException, JSONException {
        // 向业务服务器获取token信息
        String stsServer = UrlHelper.getWebUrl() + "api/alibaba/ststoken";
        URL stsUrl = new URL(stsServer);
        HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();
        InputStream input = null;
        try {
            input = conn.getInputStream();
            String jsonText = IOUtils.readStreamAsString(input, "utf-8");
            JSONObject jsonObject = new JSONObject(jsonText);
            // getJSONObject throws if resData is absent, while optString turns any missing field
            // into an empty string.
            JSONObject data = jsonObject.getJSONObject("resData");
            String ak = data.optString("accessKeyId");
            String sk = data.optString("accessKeySecret");
            String token = data.optString("securityToken");
            String expiration = data.optString("expiration");
            return new OSSFederationToken(ak, sk, token, expiration);
        } finally {
            // Runs on success and on failure: the connection is disconnected, then the stream is
            // closed if it was opened.
            conn.disconnect();
            if (input != null) {
                input.close();
            }
        }
    }

    public static OSS initOSS(Context applicationContext, JSONObject resData) throws JSONException {
        try {
            String ak = resData.getString("accessKeyId");
            String sk = resData.getString("accessKeySecret");
            String token = resData.getString("stsToken");
            String expiration = resData.getString("expiration");
            return getOss(applicationContext, new OSSFederationToken(ak, sk, token, expiration));
        } catch (JSONException e) {
            // getString throws if any of the four keys is missing. The JSONException is rethrown
            // wrapped in RuntimeException, so callers get an unchecked exception despite the
            // throws clause.
            throw new RuntimeException(e);
        }

    }

    /**
     * 根据token创建OSS客户端。
     *
     * @param context Context
     * @return OSS
     */
    private static OSS getOss(Context context, OSSFederationToken federationToken) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(federationToken);
        // 配置类如果不设置，会有默认配置。
        ClientConfiguration conf = new ClientConfiguration();
        // 连接超时15秒。
        conf.setConnectionTimeout(15 * 1000);
        // Socket超时15秒。
        conf.setSocketTimeout(15 * 1000);
        // 最大并发请求数5个。
        conf.setMaxConcurrentRequest(5);
        // 失败后最大重试次数2次。
        conf.setMaxErrorRetry(2);
        // Every client targets this one fixed endpoint, whatever the credentials.
        return new OSSClient(context, "oss-cn-hangzhou.aliyuncs.com", credentialProvider, conf);
    }
}

/*
 * Stand-in for CheckVersionLib's version-request settings (returned by com.allenliu.versionchecklib.
 * v2.AllenVersionChecker.requestVersion()), not served here: the app's update URL, method and
 * parameters. request(listener) gives the DownloadBuilder whose executeMission sends it.
 */
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class RequestVersionBuilder {
    String requestUrl;
    HttpRequestMethod requestMethod = HttpRequestMethod.GET;
    HttpParams requestParams = new HttpParams();

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public RequestVersionBuilder setRequestMethod(HttpRequestMethod requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams requestParams) {
        this.requestParams = requestParams == null ? new HttpParams() : requestParams;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(this, listener);
    }
}

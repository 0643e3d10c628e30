/*
 * Stand-in for CheckVersionLib's request method (com.allenliu.versionchecklib.core.http.
 * HttpRequestMethod), not served here. GET sends the parameters in the query, POST as a form.
 */
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    GET,
    POST
}

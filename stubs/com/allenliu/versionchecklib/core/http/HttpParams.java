/*
 * Stand-in for CheckVersionLib's request parameters (com.allenliu.versionchecklib.core.http.
 * HttpParams), not served here: the names and values sent with the version request, in order.
 */
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}

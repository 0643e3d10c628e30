/*
 * Stand-in for CheckVersionLib's version-request listener (com.allenliu.versionchecklib.v2.
 * callback.RequestVersionListener), not served here. Called on the main thread.
 */
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    /**
     * @param result the response body
     * @return the update to offer, or null when there is none
     */
    UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result);

    void onRequestVersionFailure(String message);
}

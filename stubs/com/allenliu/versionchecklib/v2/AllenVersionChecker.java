/*
 * Stand-in for CheckVersionLib (com.allenliu.versionchecklib.v2.AllenVersionChecker), an in-app
 * updater that is not served here. It asks the app's own update endpoint for the latest version
 * and shows the app's answer in a dialog (see DownloadBuilder); it downloads and installs no APK.
 */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

public class AllenVersionChecker {
    private static final AllenVersionChecker sInstance = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return sInstance;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }
}

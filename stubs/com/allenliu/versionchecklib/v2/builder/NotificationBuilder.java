/*
 * Stand-in for CheckVersionLib's download notification settings (com.allenliu.versionchecklib.v2.
 * builder.NotificationBuilder), not served here. The stand-in downloads no APK, so no notification
 * is shown and the values are only held.
 */
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {
    private boolean ringtone;
    private int icon;
    private String contentTitle;
    private String contentText;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setRingtone(boolean ringtone) {
        this.ringtone = ringtone;
        return this;
    }

    public NotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public NotificationBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }
}

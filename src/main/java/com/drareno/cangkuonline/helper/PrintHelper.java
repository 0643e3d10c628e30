package com.drareno.cangkuonline.helper;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

/**
 * Addresses of the company's print service, as login stored them (AppPrinturl: the print
 * interface, AppPrintImgUrl: where its page images are served), and the server position passed to
 * the print mini program.
 */
public class PrintHelper {

    /**
     * The print interface address with a scheme and without a trailing "/" (callers append
     * "/?mid=..."), or "" when none is stored.
     */
    public static String getPrintWebsite() {
        String url = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.AppPrinturl, "");
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            return "";
        }
        return EditHelper.getURL_NoEnd(url);
    }

    /**
     * The address the print page images are served from, with a scheme and a trailing "/" (callers
     * append the image path), or "" when none is stored.
     */
    public static String getPrintImgWebsite() {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        String url = sp.getString(ShareprefenceBean.AppPrintImgUrl, "");
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            return "";
        }
        return UrlHelper.getUrlWithHearder(url.trim());
    }

    /**
     * The query part that tells the print mini program which of the preset servers
     * (UserHelper.getSerList) the company is on: "&position=1" to "&position=3", or "&position=0"
     * for a server of the company's own.
     */
    public static String getPositionWebsite(String netUrl) {
        String host = bareHost(netUrl);
        String[] servers = UserHelper.getSerList();
        int position = 0;
        for (int i = 0; i < servers.length; i++) {
            if (!TextUtils.isEmpty(host) && host.equalsIgnoreCase(bareHost(servers[i]))) {
                position = i + 1;
                break;
            }
        }
        return "&position=" + position;
    }

    private static String bareHost(String url) {
        if (url == null) {
            return "";
        }
        String host = url.trim();
        int scheme = host.indexOf("://");
        if (scheme >= 0) {
            host = host.substring(scheme + 3);
        }
        return UrlHelper.getUrlWithoutEnd(host);
    }
}

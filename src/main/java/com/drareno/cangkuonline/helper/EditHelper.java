package com.drareno.cangkuonline.helper;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Small text helpers for building addresses.
 */
public class EditHelper {

    /**
     * The server address with a scheme and without the trailing "/", so a path that starts with
     * "/" can be appended: "img.example/" gives "http://img.example". "" stays "".
     */
    public static String getURL_NoEnd(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return UrlHelper.getUrlWithoutEnd(UrlHelper.getUrlWithHearder(url.trim()));
    }

    /**
     * The scheme to put in front of url: "" when it already starts with http:// or https://,
     * otherwise "http://". Callers write CheckHttp(url) + url.
     */
    public static String CheckHttp(String url) {
        if (url == null) {
            return "http://";
        }
        String lower = url.trim().toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return "";
        }
        return "http://";
    }

    /**
     * The text URL-encoded as UTF-8 for a query parameter.
     */
    public static String getUtf8(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}

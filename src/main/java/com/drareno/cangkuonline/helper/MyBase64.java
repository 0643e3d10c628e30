package com.drareno.cangkuonline.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 (standard alphabet, no line breaks) of a text's UTF-8 bytes, used to turn company and
 * user names into push alias and tag strings.
 */
public class MyBase64 {

    public static String getBase64(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding and returns the result as single-line
 * Base64.
 */
package com.drareno.cangkuonline.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密（AES/ECB/PKCS5Padding，结果为Base64），用于分享链接的参数
 */
public class AES {
    /**
     * 密钥须为16位，否则返回null
     */
    public static String Encrypt(String sSrc, String sKey) throws Exception {
        // The length check counts characters, not the UTF-8 bytes that make up the key.
        if (sKey == null || sKey.length() != 16) {
            return null;
        }
        SecretKeySpec keySpec = new SecretKeySpec(sKey.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the text on one line, without line breaks.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}

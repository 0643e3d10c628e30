package com.drareno.cangkuonline.helper;

/**
 * Hashes a password (already joined with its salt by the caller) for login and password changes.
 * The result is MD5 as lower-case hex; the callers upper-case it before sending.
 */
public class PwdHelper {

    public String createMD5(String text) {
        return MD5.md5(text);
    }
}

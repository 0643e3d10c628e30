/*
 * Checks that MD5.md5 returns the lowercase hex digest, that empty input is handled, and that
 * PwdHelper.createMD5 returns the same digest, whose uppercase form is also asserted.
 */
package com.drareno.cangkuonline.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PwdHelperTest {

    @Test
    public void md5IsLowerCaseHexOfUtf8() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.md5(""));
    }

    @Test
    public void passwordHashIsTheMd5TheLoginUpperCases() {
        // createMD5 must equal the plain md5 of the same text; the uppercase comparison pins the
        // exact casing of the digest.
        String hash = new PwdHelper().createMD5("abc");
        assertEquals(MD5.md5("abc"), hash);
        assertEquals("900150983CD24FB0D6963F7D28E17F72", hash.toUpperCase());
    }
}

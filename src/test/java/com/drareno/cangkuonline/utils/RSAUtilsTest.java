/*
 * Builds a 1024-bit key pair and writes its public half as RSAKeyValue XML, with the modulus and
 * exponent in Base64. It then checks that RSAUtils reads this key back with the same modulus. It
 * also checks that RSAUtils block-encrypts a 150-byte text so the JDK PKCS#1 cipher, using the
 * private key, recovers the original bytes.
 */
package com.drareno.cangkuonline.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;

public class RSAUtilsTest {

    /**
     * BigInteger.toByteArray is two's complement and adds a zero sign byte when the top bit is
     * set. A 1024-bit modulus gives 129 bytes, trimmed here to the 128-byte unsigned value.
     */
    private static String unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes[0] == 0) {
            bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return Base64.getEncoder().encodeToString(bytes);
    }

    @Test
    public void xmlKeyEncryptsInPkcs1BlocksThatThePrivateKeyDecrypts() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        RSAPublicKey rsaPublic = (RSAPublicKey) pair.getPublic();
        String xml = "<RSAKeyValue><Modulus>" + unsigned(rsaPublic.getModulus()) + "</Modulus><Exponent>"
                + unsigned(rsaPublic.getPublicExponent()) + "</Exponent></RSAKeyValue>";

        PublicKey key = RSAUtils.decodePublicKeyFromXml(xml);
        assertEquals(rsaPublic.getModulus(), ((RSAPublicKey) key).getModulus());

        // 150 bytes need two 117-byte blocks of a 1024-bit key, so the result is two 128-byte blocks.
        StringBuilder text = new StringBuilder();
        // Fifteen copies of an 11-character fragment make 165 ASCII bytes, and only the first 150
        // are kept.
        for (int i = 0; i < 15; i++) {
            text.append("{\"phone\":1}");
        }
        byte[] plain = text.substring(0, 150).getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = RSAUtils.encryptWithPublicKeyBlock(plain, key);
        // PKCS#1 padding takes 11 bytes, so each 128-byte block holds at most 117 bytes. 150 bytes
        // therefore need 2 blocks, giving 2 × 128.
        assertEquals(256, encrypted.length);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each block is decrypted on its own and the results are joined. The padding is random, so
        // the ciphertext itself cannot be compared.
        out.write(cipher.doFinal(encrypted, 0, 128));
        out.write(cipher.doFinal(encrypted, 128, 128));
        assertArrayEquals(plain, out.toByteArray());
    }
}

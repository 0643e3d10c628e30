package com.drareno.cangkuonline.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密。公钥为 .NET 的 XML 格式（&lt;RSAKeyValue&gt;&lt;Modulus&gt;..&lt;/Modulus&gt;&lt;Exponent&gt;..&lt;/Exponent&gt;&lt;/RSAKeyValue&gt;），
 * 加密用 PKCS#1 v1.5 填充，超过一块长度的数据分块加密后首尾相接。
 */
public class RSAUtils {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
    /** PKCS#1 v1.5 填充占用的字节数 */
    private static final int PADDING_LENGTH = 11;

    /**
     * 从 XML 格式的公钥字符串解析出公钥
     */
    public static PublicKey decodePublicKeyFromXml(String xml) throws Exception {
        String modulus = getTagValue(xml, "Modulus");
        String exponent = getTagValue(xml, "Exponent");
        if (modulus == null || exponent == null) {
            throw new IllegalArgumentException("Invalid RSA public key xml");
        }
        BigInteger m = new BigInteger(1, Base64.decode(modulus, Base64.DEFAULT));
        BigInteger e = new BigInteger(1, Base64.decode(exponent, Base64.DEFAULT));
        RSAPublicKeySpec spec = new RSAPublicKeySpec(m, e);
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(spec);
    }

    /**
     * 用公钥分块加密
     */
    public static byte[] encryptWithPublicKeyBlock(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int keyBytes = ((RSAPublicKey) publicKey).getModulus().bitLength() / 8;
        int blockSize = keyBytes - PADDING_LENGTH;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        while (offset < data.length) {
            int len = Math.min(blockSize, data.length - offset);
            out.write(cipher.doFinal(data, offset, len));
            offset += len;
        }
        return out.toByteArray();
    }

    private static String getTagValue(String xml, String tag) {
        if (xml == null) {
            return null;
        }
        Matcher matcher = Pattern.compile("<" + tag + ">\\s*([^<]*?)\\s*</" + tag + ">").matcher(xml);
        return matcher.find() ? matcher.group(1) : null;
    }
}

/*
 * Each call creates its own Cipher, so the methods share no state between threads. encrypt turns
 * the UTF-8 text into cipher bytes, then into one-line Base64. decrypt trims the input, decodes
 * the Base64, deciphers it and reads the result as UTF-8.
 */
package com.selrinia.aprilIdiom.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口加解密：AES/ECB/PKCS5Padding，密钥取 key 字符串 UTF-8 字节的 MD5（16 字节），密文为 Base64 文本
 */
public class AesUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static SecretKeySpec keySpec(String key) throws Exception {
        // MD5 always yields 16 bytes, so any key string gives a valid 128-bit AES key.
        byte[] bytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(bytes, "AES");
    }

    public static String encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
        byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        // trim drops surrounding spaces or newlines that would otherwise break the Base64 decode.
        byte[] out = cipher.doFinal(Base64.decode(text.trim(), Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }
}

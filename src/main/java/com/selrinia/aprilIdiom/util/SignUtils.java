/*
 * Hashes a string with MD5 and hex-encodes it, so the result is always 32 characters.
 */
package com.selrinia.aprilIdiom.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 请求签名：源串 UTF-8 字节的 MD5，小写十六进制
 */
public class SignUtils {

    public static String sign(String source) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff makes negative bytes print as two digits, e.g. -1 prints as ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

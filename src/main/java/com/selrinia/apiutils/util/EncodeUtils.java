/*
 * URL-encodes text as UTF-8; for example "a b" becomes "a+b".
 */
package com.selrinia.apiutils.util;

import java.net.URLEncoder;

public class EncodeUtils {

    /**
     * URL 编码（UTF-8），null 返回 ""
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            // If encoding fails, the raw text is returned unchanged.
            return text;
        }
    }
}

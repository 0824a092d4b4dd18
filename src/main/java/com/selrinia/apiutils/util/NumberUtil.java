/*
 * Lenient int parsing: " 42 " gives 42, while null, "4.2" or out-of-range text gives 0.
 */
package com.selrinia.apiutils.util;

public class NumberUtil {

    /**
     * 解析整数，null 或格式不对返回 0
     */
    public static int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

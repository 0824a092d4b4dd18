/*
 * Null-tolerant string checks, plus an int parse done by NumberUtil.
 */
package com.selrinia.aprilIdiom.util;

import com.selrinia.apiutils.util.NumberUtil;

/**
 * 字符串与域名的小工具
 */
public class HostUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isEqual(String a, String b) {
        // Two nulls count as equal; a null and a non-null never do.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 域名相同（忽略大小写）
     */
    public static boolean isSameHost(String host1, String host2) {
        // A null first host always gives false, even when both are null, unlike isEqual.
        return host1 != null && host1.equalsIgnoreCase(host2);
    }

    /**
     * 转为 int，空或非数字为 0
     */
    public static int toInt(String text) {
        return NumberUtil.parseInt(text);
    }
}

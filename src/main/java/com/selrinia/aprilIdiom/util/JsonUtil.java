/*
 * Wraps org.json so parsing never throws to the caller. parse is an alias of toJsonObject, and
 * getString gives "" for a null object.
 */
package com.selrinia.aprilIdiom.util;

import org.json.JSONObject;

public class JsonUtil {

    /**
     * 字符串转 JSONObject，null 或格式错误返回空对象
     */
    public static JSONObject toJsonObject(String text) {
        if (text == null || text.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static JSONObject parse(String text) {
        return toJsonObject(text);
    }

    public static String getString(JSONObject json, String key) {
        return json == null ? "" : json.optString(key);
    }
}

/*
 * Collects identity values from other helpers: the user id in AppConfig, the OAID from
 * NewOaidHelper and the package name from BaseApplication.
 */
package com.selrinia.aprilIdiom.util;

import com.selrinia.aprilIdiom.util.device.NewOaidHelper;
import com.selrinia.base.BaseApplication;

/**
 * 当前用户与应用信息
 */
public class AppInfoUtil {

    /**
     * 登录后的用户 id（数字字符串），未登录为 null
     */
    public static String getUserId() {
        // Passes null as the default so that a missing id differs from AppConfig's usual empty
        // string.
        return AppConfig.getString("userId", null);
    }

    public static void setUserId(String userId) {
        AppConfig.putString("userId", userId);
    }

    public static String getOaid() {
        return NewOaidHelper.getOaid();
    }

    public static String getPackageName() {
        return BaseApplication.getInstance().getPackageName();
    }
}

/*
 * Stores app settings as strings and booleans in one private preferences file. The file is opened
 * by init, or lazily from BaseApplication on first use. Named getters and setters wrap fixed keys.
 * String getters default to an empty string, so an unset url or host reads as empty, not null.
 * shouldShowSplash combines two flags written elsewhere.
 */
package com.selrinia.aprilIdiom.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.selrinia.base.BaseApplication;

/**
 * 应用配置（SharedPreferences）：审核接口下发的地址、QQ 群信息与广告开关
 */
public class AppConfig {

    /**
     * 开屏广告所在的广告组类型（审核接口 group 里 adType 为 1 的一组）
     */
    public static final int SPLASH_AD_TYPE = 1;

    /**
     * Null until init runs or prefs() first opens the file.
     */
    private static SharedPreferences prefs;

    public static void init(Application app) {
        prefs = app.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        // Lazy fallback, so callers that run before init still work as long as BaseApplication
        // already has an instance.
        if (prefs == null) {
            init(BaseApplication.getInstance());
        }
        return prefs;
    }

    public static void putString(String key, String value) {
        // apply writes in the background; reads in the same process see the new value at once.
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void setGameUrl(String url) {
        putString("gameUrl", url);
    }

    public static String getGameUrl() {
        return getString("gameUrl");
    }

    public static void setApiHost(String host) {
        putString("apiHost", host);
    }

    public static String getApiHost() {
        return getString("apiHost");
    }

    public static void setSharedUrl(String url) {
        putString("sharedUrl", url);
    }

    public static String getSharedUrl() {
        return getString("sharedUrl");
    }

    public static void setQqGroupAccount(String account) {
        putString("qqGroupAccount", account);
    }

    public static String getQqGroupAccount() {
        return getString("qqGroupAccount");
    }

    public static void setQqJoinValue(String value) {
        putString("qqJoinValue", value);
    }

    public static String getQqJoinValue() {
        return getString("qqJoinValue");
    }

    /**
     * 审核接口的开屏开关：SplashActivity.applyAdSwitches 存下的总开关 "isShowAd"（status == 1）
     * 与开屏广告组 "AdGroup1"（adStatus == 1）都打开才展示开屏；什么都没存（审核未返回）时不展示。
     */
    public static boolean shouldShowSplash() {
        // The group key is built from SPLASH_AD_TYPE, so changing that constant changes which
        // stored flag is read.
        return getBoolean("isShowAd", false) && getBoolean("AdGroup" + SPLASH_AD_TYPE, false);
    }
}

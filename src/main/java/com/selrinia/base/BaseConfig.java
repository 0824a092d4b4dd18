/*
 * Reads and writes the debug settings (custom host switch, host text and log switch) in the
 * application's private "base_debug_config" preferences. Unset values read as false, "" and false.
 * Each setter saves asynchronously with apply.
 */
package com.selrinia.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 调试设置：自定义接口域名与网络日志开关（SettingDebugActivity 写入）
 */
public class BaseConfig {

    public static final BaseConfig INSTANCE = new BaseConfig();

    private static final String KEY_USE_CUSTOM_HOST = "useCustomHost";
    private static final String KEY_CUSTOM_HOST = "customHost";
    private static final String KEY_LOG_ENABLED = "logEnabled";

    /**
     * Looked up on every call through BaseApplication, so it needs the application's onCreate to
     * have run first.
     */
    private SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("base_debug_config", Context.MODE_PRIVATE);
    }

    public boolean useCustomHost() {
        return prefs().getBoolean(KEY_USE_CUSTOM_HOST, false);
    }

    public String getCustomHost() {
        return prefs().getString(KEY_CUSTOM_HOST, "");
    }

    public boolean isLogEnabled() {
        return prefs().getBoolean(KEY_LOG_ENABLED, false);
    }

    public void setUseCustomHost(boolean use) {
        prefs().edit().putBoolean(KEY_USE_CUSTOM_HOST, use).apply();
    }

    public void setCustomHost(String host) {
        prefs().edit().putString(KEY_CUSTOM_HOST, host).apply();
    }

    public void setLogEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_LOG_ENABLED, enabled).apply();
    }
}

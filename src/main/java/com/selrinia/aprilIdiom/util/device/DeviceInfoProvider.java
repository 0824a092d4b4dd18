/*
 * Reads device details for request headers through one shared instance: telephony ids, the Android
 * id, build fields, the WebView user agent and screen size. Each string getter turns a null into
 * "", and the telephony ones also turn exceptions into ""; screen sizes are 0 without a context.
 * Only the user agent is kept after its first read.
 */
package com.selrinia.aprilIdiom.util.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

/**
 * 读取设备信息（接口请求头用），取不到时返回 ""
 */
public class DeviceInfoProvider {

    private static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    private String userAgent;

    public static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Gives null when the context is null or READ_PHONE_STATE isn't granted, and callers turn that
     * null into "" without touching the telephony service.
     */
    private TelephonyManager telephony(Context context) {
        if (context == null || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getImei(Context context) {
        try {
            TelephonyManager tm = telephony(context);
            return tm == null ? "" : orEmpty(tm.getImei());
        } catch (Exception e) {
            // Android 10 起普通应用无权读取
            return "";
        }
    }

    public String getImsi(Context context) {
        try {
            TelephonyManager tm = telephony(context);
            return tm == null ? "" : orEmpty(tm.getSubscriberId());
        } catch (Exception e) {
            return "";
        }
    }

    public String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public String getModel() {
        return orEmpty(Build.MODEL);
    }

    public String getBrand() {
        return orEmpty(Build.BRAND);
    }

    public String getOsVersion() {
        return orEmpty(Build.VERSION.RELEASE);
    }

    public String getManufacturer() {
        return orEmpty(Build.MANUFACTURER);
    }

    /**
     * Synchronized so the cached value is set once; the context of the first call decides it for
     * every later call.
     */
    public synchronized String getUserAgent(Context context) {
        if (userAgent == null) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                // When the WebView default can't be had, the JVM's http.agent property is used,
                // and orEmpty below also covers that being null.
                userAgent = System.getProperty("http.agent");
            }
            userAgent = orEmpty(userAgent);
        }
        return userAgent;
    }

    public int getScreenWidth(Context context) {
        // Pixel sizes come from the display metrics of the context's resources.
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }
}

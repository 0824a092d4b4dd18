/*
 * Stores two one-way flags in a private preferences file looked up from the application on each
 * call: privacy agreement and whether permissions were requested. Nothing here resets either flag.
 */
package com.selrinia.aprilIdiom.privacy.consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrinia.aprilIdiom.application.MyApplication;

/**
 * 隐私授权状态，保存在 SharedPreferences 中，重启后仍然有效
 */
public final class PrivacyConsent {

    private static final String PREFS = "privacy_consent";
    private static final String KEY_AGREED = "agreed";
    private static final String KEY_PERMISSION_REQUESTED = "permission_requested";

    private static SharedPreferences prefs() {
        return MyApplication.getCurrentApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isAgreed() {
        return prefs().getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed() {
        // apply writes to disk in the background, but isAgreed sees true at once because both read
        // the same in-memory preferences.
        prefs().edit().putBoolean(KEY_AGREED, true).apply();
    }

    /**
     * 记录已向用户申请过权限
     */
    public static void markPermissionRequested() {
        prefs().edit().putBoolean(KEY_PERMISSION_REQUESTED, true).apply();
    }
}

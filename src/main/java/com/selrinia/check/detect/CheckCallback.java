/*
 * Receives the JSON object built by RiskChecker.Builder.check, which holds keys only for the
 * enabled checks.
 */
package com.selrinia.check.detect;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 风险检测结果：每项开启的检测一个布尔值
 */
public interface CheckCallback {
    void onResult(@NonNull JSONObject result);
}

package com.selrinia.aprilIdiom.util;

import android.content.Intent;
import android.net.Uri;

/**
 * 启动参数：游戏页的启动 Intent 要求用 WebView 打开的地址，
 * 取 data 里的 url 参数（如 xxx://game?url=https%3A%2F%2F...）或 extra "url"，没有时为 null。
 */
public class StartupUtil {

    public static String getLaunchParam() {
        Intent intent = ActivityHolder.activity == null ? null : ActivityHolder.activity.getIntent();
        if (intent == null) {
            return null;
        }
        Uri data = intent.getData();
        if (data != null && data.isHierarchical() && data.getQueryParameter("url") != null) {
            return data.getQueryParameter("url");
        }
        return intent.getStringExtra("url");
    }
}

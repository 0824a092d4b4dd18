package com.selrinia.aprilIdiom.util;

import android.app.Activity;

/**
 * activity: 游戏页（GameActivity/MainActivity 创建时设置）；
 * currentActivity: 最近一次 onResume 的页面（MyApplication 的生命周期回调设置）
 */
public class ActivityHolder {
    public static Activity activity;
    public static Activity currentActivity;
}

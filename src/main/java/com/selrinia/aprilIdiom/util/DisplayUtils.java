/*
 * Caches the screen density in a static field; density stays 0 until init is called.
 */
package com.selrinia.aprilIdiom.util;

import com.selrinia.aprilIdiom.application.MyApplication;

/**
 * 屏幕参数
 */
public class DisplayUtils {

    public static float density;

    public static void init() {
        density = MyApplication.getCurrentApplication().getResources().getDisplayMetrics().density;
    }
}

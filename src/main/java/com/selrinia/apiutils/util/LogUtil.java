/*
 * Thin wrappers over android.util.Log at info, warn, debug, verbose and error levels, with or
 * without a caller tag.
 */
package com.selrinia.apiutils.util;

import android.util.Log;

/**
 * 日志工具，统一走 android.util.Log
 */
public class LogUtil {

    /**
     * Default tag for the overloads that take no tag.
     */
    private static final String TAG = "aprilIdiom";

    public static void i(String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives null.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logThrowable(Throwable t) {
        // Logs at error level with the throwable's stack trace attached.
        Log.e(TAG, String.valueOf(t), t);
    }
}

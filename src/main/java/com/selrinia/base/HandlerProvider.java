/*
 * Hands out one Handler bound to the main looper, created lazily on the first call.
 */
package com.selrinia.base;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class HandlerProvider {

    public static final HandlerProvider INSTANCE = new HandlerProvider();

    private Handler handler;

    /**
     * Synchronized so concurrent first calls share a single Handler.
     */
    public synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}

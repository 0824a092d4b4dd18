/*
 * Keeps the running application in a static field once onCreate has run, and hands it out through
 * three getters that all return that same instance.
 */
package com.selrinia.base;

import android.app.Application;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line has run, all three getters return null.
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Application getApp() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }
}

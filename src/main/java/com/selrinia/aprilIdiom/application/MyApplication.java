/*
 * Application entry point that stores itself in a static field for the rest of the app and runs
 * startup setup in onCreate. Display, commons, toast and AppConfig setup run in every process. Log
 * reporting and CoreInitializer run only in the main process, and the AppInitializer SDK batch
 * also needs privacy consent there. Lifecycle callbacks then track the resumed activity in
 * ActivityHolder and a soft reference.
 */
package com.selrinia.aprilIdiom.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.toast.ToastUtils;
import com.mia.commons.CommonsInitializer;
import com.mia.commons.core.CoreInitializer;
import com.selrinia.apiutils.util.ProcessUtils;
import com.selrinia.aprilIdiom.network.logReport.LogReporter;
import com.selrinia.aprilIdiom.privacy.consent.PrivacyConsent;
import com.selrinia.aprilIdiom.util.ActivityHolder;
import com.selrinia.aprilIdiom.util.AppConfig;
import com.selrinia.aprilIdiom.util.DisplayUtils;
import com.selrinia.base.BaseApplication;

import java.lang.ref.SoftReference;

public class MyApplication extends BaseApplication {

    /**
     * Set when any activity resumes and cleared when any activity stops, not only the one it
     * holds; being a SoftReference, the garbage collector may also clear it.
     */
    private static SoftReference<Activity> activityRef;
    public static Application getCurrentApplication() {
        return currentApplication;
    }

    /**
     * Assigned at the start of onCreate; before that getCurrentApplication returns null, and most
     * AppInitializer steps read it.
     */
    private static Application currentApplication;

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                activityRef = new SoftReference<>(activity);
                // A strong reference that is not cleared on stop, unlike activityRef.
                ActivityHolder.currentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                activityRef = null;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before the initializers below, since AppInitializer reads
        // getCurrentApplication().
        currentApplication = this;
        DisplayUtils.init();
        CommonsInitializer.init(currentApplication);
        // 初始化 Toast 框架
        ToastUtils.init(this);
        AppConfig.init(currentApplication);
        // Secondary processes get only the setup above; log reporting, the SDK batch and
        // CoreInitializer run in the main process only.
        if (ProcessUtils.isMainProcess()) {
            LogReporter.init(this);
            if (PrivacyConsent.isAgreed()) {
                AppInitializer.getInstance().initSdks();
            }
            CoreInitializer.init(currentApplication);
        }
        registerActivityCallbacks();
    }

}

/*
 * Keeps weak references to the pages added to it. On sign-out it clears the user id and tokens,
 * finishes the live pages and starts the splash page in a fresh task. add and signOut share the
 * list under the instance lock.
 */
package com.selrinia.base.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.selrinia.aprilIdiom.application.MyApplication;
import com.selrinia.aprilIdiom.module.splash.SplashActivity;
import com.selrinia.aprilIdiom.util.AppInfoUtil;
import com.selrinia.aprilIdiom.util.token.ParamStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面管理：记录加入的页面，退出登录时关闭它们并回到启动页
 */
public final class LifecycleManager {

    private static LifecycleManager instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized LifecycleManager getInstance() {
        if (instance == null) {
            instance = new LifecycleManager();
        }
        return instance;
    }

    private LifecycleManager() {
    }

    public synchronized void add(Activity activity) {
        // Walking backwards lets entries be removed by index; collected or finishing pages and an
        // earlier entry for the same page are dropped, so each page is listed once.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a.isFinishing() || a == activity) {
                activities.remove(i);
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 退出登录：清除用户与令牌，关闭页面，重新从启动页进入
     */
    public synchronized void signOut() {
        // User and tokens are cleared before any page closes or the splash page starts.
        AppInfoUtil.setUserId(null);
        ParamStore.getInstance().clear();
        for (WeakReference<Activity> ref : activities) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
        Application app = MyApplication.getCurrentApplication();
        Intent intent = new Intent(app, SplashActivity.class);
        // NEW_TASK is required to start from the application context; CLEAR_TASK also removes
        // pages of the old task that the list doesn't hold.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }
}

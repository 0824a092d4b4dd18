package com.selrinia.base.manager;

import android.app.Activity;

import com.selrinia.apiutils.util.LogUtil;

import java.lang.ref.WeakReference;

/**
 * 记录当前展示的页面（弱引用，不阻止回收）；推送点击时从这里取页面来打开链接
 */
public final class ActivityTracker {

    private static WeakReference<Activity> current;

    public static void track(Activity activity) {
        current = new WeakReference<>(activity);
        LogUtil.i("ActivityTracker", activity.getClass().getSimpleName());
    }

    /**
     * The tracked page, or null when there is none or it is finishing.
     */
    public static Activity current() {
        Activity activity = current == null ? null : current.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }
}

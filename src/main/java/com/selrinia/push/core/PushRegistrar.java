package com.selrinia.push.core;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.util.PushHandler;
import com.selrinia.aprilIdiom.util.push.PushSettings;

/**
 * 推送注册。
 * Stand-in part: registration with the push server, which can't be had here; the device token is
 * made on the device from the app key and ANDROID_ID.
 */
public final class PushRegistrar {

    private static volatile String deviceToken;

    public static void register(Context context, PushSettings config, PushHandler handler) {
        if (config == null || TextUtils.isEmpty(config.appKey) || TextUtils.isEmpty(config.messageSecret)) {
            LogUtil.w("PushRegistrar", "push not configured");
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceToken = Integer.toHexString((config.appKey + ":" + androidId).hashCode());
        LogUtil.i("PushRegistrar", "registered, token " + deviceToken);
    }

    /**
     * 统计应用启动（每次打开启动页调用）
     */
    public static void register(Activity activity) {
        LogUtil.i("PushRegistrar", "app start " + activity.getClass().getSimpleName()
                + (deviceToken == null ? ", not registered" : ", token " + deviceToken));
    }
}

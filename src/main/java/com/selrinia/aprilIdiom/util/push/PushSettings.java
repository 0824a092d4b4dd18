/*
 * Builds a new pair of the Umeng app key and push message secret from AppConstants on each call;
 * either is "" when the config lacks it.
 */
package com.selrinia.aprilIdiom.util.push;

import com.selrinia.base.AppConstants;

/**
 * 推送配置：友盟的 appKey 与 message secret
 */
public class PushSettings {

    public final String appKey;
    public final String messageSecret;

    private PushSettings(String appKey, String messageSecret) {
        this.appKey = appKey;
        this.messageSecret = messageSecret;
    }

    public static PushSettings getConfig() {
        return new PushSettings(AppConstants.getInstance().getUMENG_APP_ID(),
                AppConstants.getInstance().getUMENG_PUSH_MESSAGE_SECRET());
    }
}

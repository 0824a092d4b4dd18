// Stand-in for the Shumei device-fingerprint SDK: not served by Maven Central; the device id is derived from ANDROID_ID.
package com.ishumei.smantifraud;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;

public final class SmAntiFraud {

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }

    private static String deviceId = "";

    /**
     * Needs an organization and an app id; the device id is a digest of them with ANDROID_ID.
     */
    public static synchronized boolean create(Context context, SmOption option) {
        if (context == null || option == null || TextUtils.isEmpty(option.organization) || TextUtils.isEmpty(option.appId)) {
            return false;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((option.organization + option.appId + option.publicKey + androidId).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder("SM");
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            deviceId = sb.toString();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }
}

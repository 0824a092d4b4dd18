/*
 * Returns a random UUID made on the first call and stored in AppConfig, so later calls get the
 * same value back.
 */
package com.selrinia.aprilIdiom.util.device;

import com.selrinia.aprilIdiom.util.AppConfig;
import com.selrinia.aprilIdiom.util.HostUtils;

import java.util.UUID;

/**
 * 设备唯一标识：首次生成的 UUID，存于配置，卸载前不变
 */
public class DeviceIdentity {

    private static final String KEY = "deviceUuid";

    /**
     * Synchronized so that two first calls can't each make and store a different UUID.
     */
    public static synchronized String getDeviceUuid() {
        String uuid = AppConfig.getString(KEY);
        if (HostUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            AppConfig.putString(KEY, uuid);
        }
        return uuid;
    }
}

/*
 * Holds, as string constants, the field names under which device details go into the common
 * request headers.
 */
package com.selrinia.aprilIdiom.util.device;

/**
 * 接口公共请求头里设备信息字段的名字
 */
public class DeviceHeaderKeys {
    /**
     * Same text as the key under which DeviceIdentity keeps its UUID in AppConfig.
     */
    public static final String KEY_DEVICE_UUID = "deviceUuid";
    public static final String KEY_NONCE = "nonce";
    public static final String KEY_IMEI = "imei";
    public static final String KEY_ANDROID_ID = "androidId";
    public static final String KEY_IMSI = "imsi";
    public static final String KEY_MODEL = "model";
    public static final String KEY_BRAND = "brand";
    public static final String KEY_OS_VERSION = "osVersion";
    public static final String KEY_MANUFACTURER = "manufacturer";
    public static final String KEY_USER_AGENT = "userAgent";
}

/*
 * Loads the bundled app_config.properties asset once, on the first lookup, and serves keys from
 * it.
 */
package com.selrinia.apiutils.util;

import com.selrinia.base.BaseApplication;

import java.io.InputStream;
import java.util.Properties;

/**
 * 读取应用自带的配置文件 assets/app_config.properties（ids、keys、hosts）
 */
public class ConfigUtil {

    private static Properties config;

    private static synchronized Properties load() {
        if (config == null) {
            Properties p = new Properties();
            try (InputStream in = BaseApplication.getInstance().getAssets().open("app_config.properties")) {
                p.load(in);
            } catch (Exception e) {
                LogUtil.logThrowable(e);
            }
            // Stored even when loading failed, so a bad or absent file gives an empty table. Every
            // key then returns null, and the load is never retried.
            config = p;
        }
        return config;
    }

    public static String getConfig(String key) {
        return load().getProperty(key);
    }
}

/*
 * Tells whether IgnoreAdState in the app config equals "true" in any letter case; a missing value
 * counts as false.
 */
package com.selrinia.base;

import com.selrinia.apiutils.util.ConfigUtil;

/**
 * 是否忽略服务端的广告状态（show=false 时仍展示广告），取自应用配置 IgnoreAdState
 */
public class AdStateHolder {

    public static final AdStateHolder INSTANCE = new AdStateHolder();

    public boolean isIgnoreAdState() {
        return "true".equalsIgnoreCase(ConfigUtil.getConfig("IgnoreAdState"));
    }
}

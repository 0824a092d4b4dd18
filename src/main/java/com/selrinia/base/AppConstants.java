/*
 * Looks up each app id and key in ConfigUtil on every call, caching nothing, through one shared
 * instance. A missing key reads as "", so these getters never return null.
 */
package com.selrinia.base;

import com.selrinia.apiutils.util.ConfigUtil;

/**
 * 应用的 id 与 key，取自 assets/app_config.properties
 */
public class AppConstants {

    private static final AppConstants INSTANCE = new AppConstants();

    public static AppConstants getInstance() {
        return INSTANCE;
    }

    /**
     * The key passed is the config name itself; e.g. getWX_APP_ID reads "WX_APP_ID".
     */
    private String get(String key) {
        String value = ConfigUtil.getConfig(key);
        return value == null ? "" : value;
    }

    public String getAPP_ID() {
        return get("APP_ID");
    }

    public String getAD_CODE_ID_REWARD() {
        return get("AD_CODE_ID_REWARD");
    }

    public String getAD_CODE_ID_BANNER_TOP() {
        return get("AD_CODE_ID_BANNER_TOP");
    }

    public String getAD_CODE_ID_BANNER_BOTTOM() {
        return get("AD_CODE_ID_BANNER_BOTTOM");
    }

    public String getAD_CODE_ID_BANNER_BOTTOM_BIG() {
        return get("AD_CODE_ID_BANNER_BOTTOM_BIG");
    }

    public String getWX_APP_ID() {
        return get("WX_APP_ID");
    }

    public String getWX_APP_SECRET() {
        return get("WX_APP_SECRET");
    }

    public String getUMENG_APP_ID() {
        return get("UMENG_APP_ID");
    }

    public String getUMENG_PUSH_MESSAGE_SECRET() {
        return get("UMENG_PUSH_MESSAGE_SECRET");
    }

    public String getSHUMEI_ORGAN() {
        return get("SHUMEI_ORGAN");
    }

    public String getSHUMEI_APP_ID() {
        return get("SHUMEI_APP_ID");
    }

    public String getSM_PUBLIC_KEY() {
        return get("SM_PUBLIC_KEY");
    }

    public String getMS_ID() {
        return get("MS_ID");
    }

    public String getLICENSESTR() {
        return get("LICENSESTR");
    }

    /**
     * Only "true" in any letter case turns this on; a missing key gives "" and so false.
     */
    public boolean getIS_USE_MS() {
        return "true".equalsIgnoreCase(get("IS_USE_MS"));
    }
}

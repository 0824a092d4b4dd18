/*
 * Immutable pair set once in the constructor. Both values may be null, since nothing checks them.
 */
package com.selrinia.aprilIdiom.dto;

/**
 * 缓存的激励视频广告位：请求id与广告位id
 */
public class ATAdCacheInfoModel {
    private final String rid;
    private final String adCodeId;

    public ATAdCacheInfoModel(String rid, String adCodeId) {
        this.rid = rid;
        this.adCodeId = adCodeId;
    }

    public String getRid() {
        return rid;
    }

    public String getAdCodeId() {
        return adCodeId;
    }
}

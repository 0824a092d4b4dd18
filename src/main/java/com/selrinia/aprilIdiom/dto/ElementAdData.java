/*
 * One ad report record built from seven constructor values. extra is not set there and stays null
 * until assigned. ecpm is carried as a string, not a number.
 */
package com.selrinia.aprilIdiom.dto;

import org.json.JSONObject;

/**
 * 一条广告上报: 上报id、广告商id、类型、状态、广告位id、ecpm、广告来源, 以及附加信息 extra
 */
public class ElementAdData {

    public String adReportId;

    public String adsenseId;

    public String type;

    public int status;

    public String adCodeId;

    public String ecpm;

    public String adSource;

    public JSONObject extra;

    public ElementAdData(String adReportId, String adsenseId, String type, int status, String adCodeId, String ecpm, String adSource) {
        this.adReportId = adReportId;
        this.adsenseId = adsenseId;
        this.type = type;
        this.status = status;
        this.adCodeId = adCodeId;
        this.ecpm = ecpm;
        this.adSource = adSource;
    }
}

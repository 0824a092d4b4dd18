/*
 * Home-screen settings: group and status numbers, API host, detail entries, group account values,
 * several integer settings, game and share URLs and ad detail data.
 */
package com.selrinia.aprilIdiom.dto;

import app.ad.core.model.AdDetailReflect;

import java.util.List;

public class HomeAuditInfo {

    public int groupId;

    public int status;

    /**
     * Starts at 1 unless assigned; isAntiAddiction has the same default.
     */
    public int isRequestGdt = 1;

    public String apiHost;

    public List<HomeAuditDetailInfo> group;

    public String qqGroupAccount;
    public String qqJoinValue;

    public int customerPro;
    public int thiefPro;
    public int birdPro;
    public int gainsPro;
    public int isAntiAddiction = 1;
    public String gameUrl;
    public String sharedUrl;
    public AdDetailReflect adDetailReflect;
}

/*
 * Mutable record of one ad event for reporting: which network and placement served it, its
 * outcome, value figures and device context. Every field is public and only transId has a setter.
 * toString prints an identifying subset for logs.
 */
package com.selrinia.aprilIdiom.dto;

import java.util.Map;

public class AdReportConfig {

    public String adsenseId;   //广告商id

    public String adsenseName; //广告商名称

    public String adCodeId;   //广告位id

    public String adCodeName; //广告位名称

    public String adFormat; //广告形式

    public int headerBidding; //是否使用头部竞价

    public String type;

    public int status;

    public String adReportId;


    public int reason;

    public String ecpm; //成本值

    public String boxId; //宝箱ID

    public String latitude; //纬度

    public String longitude; //经度

    public String revenue;

    public String transId;

    public Map adExtInfo;

    public String adRequestId;

    public Object netState;

    public int netStateType;

    public Object error;


    public void setTransId(String transId) {
        this.transId = transId;
    }

    @Override
    public String toString() {
        // Omits adFormat, headerBidding, boxId, the coordinates, adExtInfo, adRequestId, netState,
        // netStateType and error, so those must be read from the object itself.
        return "AdReportConfig{adsenseId='" + adsenseId + "', adsenseName='" + adsenseName + "', adCodeId='" + adCodeId
                + "', adCodeName='" + adCodeName + "', type='" + type + "', adReportId='" + adReportId + "', status="
                + status + ", reason=" + reason + ", ecpm='" + ecpm + "', revenue='" + revenue + "', transId='"
                + transId + "'}";
    }
}

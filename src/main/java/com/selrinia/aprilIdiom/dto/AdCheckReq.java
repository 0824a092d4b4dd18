/*
 * Public fields filled by one constructor. slot is a boxed Integer and may be null; stepCount is a
 * primitive int.
 */
package com.selrinia.aprilIdiom.dto;

public class AdCheckReq {
    public Integer slot;

    public String platform;

    public String appId;

    public String adHermesId;

    public String btnType;

    public int stepCount;

    public AdCheckReq(Integer slot, String platform, String appId, String adHermesId, String btnType, int stepCount) {
        this.slot = slot;
        this.platform = platform;
        this.appId = appId;
        this.adHermesId = adHermesId;
        this.btnType = btnType;
        this.stepCount = stepCount;
    }
}

/*
 * Packs the request id, ad code id and IP list into an IpErrorReq and posts it through
 * IdiomCommonApi.ipError. A success is only logged.
 */
package com.selrinia.aprilIdiom.ad;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.dto.BaseDTO;
import com.selrinia.aprilIdiom.dto.IpErrorReq;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.newapi.IdiomCommonApi;

import java.util.List;

/**
 * 记录一次激励视频请求的广告IP，上报给服务端
 */
public class AdIpRecorder {
    public static final AdIpRecorder INSTANCE = new AdIpRecorder();

    public void record(String rid, String adCodeId, List<String> ips) {
        // Nothing is sent for a null or empty IP list.
        if (ips == null || ips.isEmpty()) {
            return;
        }
        IpErrorReq req = new IpErrorReq();
        req.rid = rid;
        req.adCodeId = adCodeId;
        req.ips = ips;
        IdiomCommonApi.ipError(req, new ResponseCallback<BaseDTO>() {
            @Override
            public void onRequestSuccess(BaseDTO response) {
                // Only the success callback is overridden here.
                LogUtil.i("AdIpRecorder", "ips recorded for " + rid);
            }
        });
    }
}

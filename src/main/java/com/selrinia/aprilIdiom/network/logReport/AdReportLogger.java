/*
 * Starts device risk checks for an ad and turns ad events into log reports. runRiskCheck queues a
 * RiskCheckTask through ThreadUtils. When the checker answers, RiskCheckCallback fills an
 * AdReportConfig and calls reportAdConfig. That method packs the config's detail fields into a
 * JSON extra, attaches it to an ElementAdData and hands that to LogReporter.
 */
package com.selrinia.aprilIdiom.network.logReport;

import android.app.Activity;

import com.selrinia.apiutils.util.ThreadUtils;
import com.selrinia.aprilIdiom.dto.AdReportConfig;
import com.selrinia.aprilIdiom.dto.ElementAdData;

import config.AdSdkConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReportLogger {

    public static void runRiskCheck(
            Activity activity,
            String adReportId,
            String adCodeId) {
        // Returns at once; the outcome is not returned here but reported later from
        // RiskCheckCallback.
        ThreadUtils.execute(new RiskCheckTask(activity, adReportId, adCodeId));
    }

    public static void reportAdConfig(AdReportConfig adReportConfig) {
        JSONObject adExt = new JSONObject();
        try {
            adExt.put("transId", adReportConfig.transId);
            adExt.put("boxId", adReportConfig.boxId);
            // reason is sent as text, so the -1 set by RiskCheckCallback arrives as "-1".
            adExt.put("reason", String.valueOf(adReportConfig.reason));
            adExt.put("error", adReportConfig.error);
            adExt.put("netStateType", adReportConfig.netStateType);
            adExt.put("netState", adReportConfig.netState);
            adExt.put("currentTime", System.currentTimeMillis());
            adExt.put("adFormat", adReportConfig.adFormat);
            adExt.put("adRequestId", adReportConfig.adRequestId);
            adExt.put("headerBidding", adReportConfig.headerBidding);
            if (adReportConfig.adExtInfo != null) {
                adExt.put("adExtInfo", new JSONObject(adReportConfig.adExtInfo));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ElementAdData elementAdData = new ElementAdData(adReportConfig.adReportId, adReportConfig.adsenseId, adReportConfig.type, adReportConfig.status, adReportConfig.adCodeId, adReportConfig.ecpm, AdSdkConstants.AD_SOURCE);
        elementAdData.extra = adExt;
        LogReporter.report(elementAdData);
    }
}

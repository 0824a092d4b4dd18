/*
 * Turns the risk checker's JSON result into an ad report that carries the originating task's
 * report and code ids, and passes it to AdReportLogger.reportAdConfig.
 */
package com.selrinia.aprilIdiom.network.logReport;

import androidx.annotation.NonNull;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.dto.AdReportConfig;
import com.selrinia.check.detect.CheckCallback;

import org.json.JSONObject;

class RiskCheckCallback implements CheckCallback {

    final RiskCheckTask task;

    RiskCheckCallback(RiskCheckTask task) {
        this.task = task;
    }

    @Override
    public void onResult(@NonNull JSONObject netState) {
        LogUtil.log("checkRiskReport", netState.toString());
        AdReportConfig reportConfig = new AdReportConfig();
        // Every risk result is reported with status 105, reason -1 and format "RewardedVideo",
        // whatever the check found.
        reportConfig.status = 105;
        reportConfig.reason = -1;
        reportConfig.adReportId = task.adReportId;
        reportConfig.adCodeId = task.adCodeId;
        reportConfig.netState = netState;
        reportConfig.adFormat = "RewardedVideo";
        AdReportLogger.reportAdConfig(reportConfig);
    }
}

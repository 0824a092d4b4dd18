/*
 * Carries the activity and ad ids from AdReportLogger.runRiskCheck into a ThreadUtils task. Its
 * doInBackground starts the RiskChecker with a callback bound to this task.
 */
package com.selrinia.aprilIdiom.network.logReport;

import android.app.Activity;

import com.selrinia.apiutils.util.ThreadUtils;
import com.selrinia.check.detect.RiskChecker;

final class RiskCheckTask extends ThreadUtils.Task<Object> {
    /**
     * Passed to RiskChecker.check as the activity argument.
     */
    final Activity activity;

    /**
     * Read by RiskCheckCallback and copied into the report, together with adCodeId.
     */
    final String adReportId;

    final String adCodeId;

    RiskCheckTask(
            Activity activity,
            String adReportId,
            String adCodeId
    ) {
        this.activity = activity;
        this.adReportId = adReportId;
        this.adCodeId = adCodeId;
    }

    // Runs every environment check and reports the result through RiskCheckCallback
    @Override
    public Object doInBackground() throws Throwable {
        new RiskChecker.Builder()
                .checkRoot(true)
                .checkEmulator(true)
                .checkHook(true)
                .checkDebug(true)
                .checkProxy(true)
                .checkVirtualApp(true)
                .check(activity, new RiskCheckCallback(this));
        // The task's own result carries nothing; all reporting happens in the callback.
        return null;
    }
}

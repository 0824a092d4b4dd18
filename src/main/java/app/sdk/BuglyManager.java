/*
 * Starts Bugly crash reporting with the app ID stored in the manifest meta-data under
 * "BUGLY_APPID". Setup is skipped when that value is empty.
 */
package app.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.selrinia.apiutils.util.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * bugly Manager
 */
public class BuglyManager {

    public static void initBugly(Context context) {
        try {
            Bundle metaData =
                    context.getPackageManager().getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData;
            String buglyAppId = metaData.getString("BUGLY_APPID");
            LogUtil.i("BuglyManager", buglyAppId);
            // Without an ID, crash reporting is left uninitialized and no error is raised.
            if (!TextUtils.isEmpty(buglyAppId)) {
                CrashReport.initCrashReport(context.getApplicationContext(), buglyAppId, false);
                LogUtil.i("BuglyManager", "init buglyfalse");
            }

        } catch (PackageManager.NameNotFoundException e) {
            // A package-name lookup failure only prints the stack trace; crash reporting then
            // stays off.
            e.printStackTrace();
        }
    }
}

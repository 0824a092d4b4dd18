/*
 * Checks that the crash reporter starts with the app id from manifest metadata, and that a missing
 * entry leaves the current app id unchanged.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.selrinia.aprilIdiom.R;
import com.selrinia.aprilIdiom.TestEnv;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuglyManagerTest {

    @Test
    public void startsBuglyWithTheManifestIdAndNotWithoutOne() {
        TestEnv.server();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's mutable package info lets the test edit this app's live manifest metadata.
        Bundle meta = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        String id = meta.getString("BUGLY_APPID");
        assertEquals(app.getString(R.string.bugly_app_id), id);

        meta.remove("BUGLY_APPID");
        // Compared against the id before the call, not null, because an earlier test in the same
        // JVM may already have started the reporter.
        String before = CrashReport.getAppID();
        BuglyManager.initBugly(app);
        assertEquals(before, CrashReport.getAppID());
        meta.putString("BUGLY_APPID", id);

        // Bugly may start once per JVM: another test may have started it already
        if (!id.equals(CrashReport.getAppID())) {
            BuglyManager.initBugly(app);
        }
        assertEquals(id, CrashReport.getAppID());
    }
}

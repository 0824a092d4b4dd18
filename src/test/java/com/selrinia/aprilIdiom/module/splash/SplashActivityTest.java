/*
 * Walks SplashActivity through a launch under Robolectric: the privacy dialog, consent, the OAID
 * lookup, the permission request, the audit request and the hand-off to MainActivity. launch()
 * runs the full lifecycle, answerPermissions() denies whatever was asked, and assertReachesMain()
 * waits for the splash to finish before checking that the next started intent names MainActivity.
 * Consent, app config and audit info are held in statics, so setUp replaces the audit info and the
 * first test relies on consent carrying into its second launch. Further tests cover an unreachable
 * API host, the channel read from the APK's zip comment, and a push message that opens a web page.
 */
package com.selrinia.aprilIdiom.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.selrinia.aprilIdiom.TestEnv;
import com.selrinia.aprilIdiom.dto.HomeAuditInfo;
import com.selrinia.aprilIdiom.module.main.MainActivity;
import com.selrinia.aprilIdiom.module.webview.WebViewActivity;
import com.selrinia.aprilIdiom.net.RetrofitClient;
import com.selrinia.aprilIdiom.privacy.consent.PrivacyConsent;
import com.selrinia.aprilIdiom.util.AppConfig;
import com.selrinia.aprilIdiom.util.ChannelUtils;
import com.selrinia.aprilIdiom.util.device.NewOaidHelper;
import com.selrinia.base.BaseConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.ApiStubServer;

/**
 * The app start: privacy consent, SDK start, permissions, audit, then the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Holds the fake APK files and is deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        TestEnv.server(); // before any request builds the JVM's one Retrofit
        // A fresh audit info, so a gameUrl left by an earlier audit is gone;
        // serverDownStillReachesMain expects it to be null.
        SplashActivity.auditInfo = new HomeAuditInfo();
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The user answers the permission request (denied: the start goes on anyway). */
    private static void answerPermissions(SplashActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the splash asked for no permissions, in which case there is nothing to answer.
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        if (req != null) {
            int[] denied = new int[req.requestedPermissions.length];
            // -1 is Android's value for a denied permission, so every requested permission is
            // refused.
            Arrays.fill(denied, -1);
            a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, denied);
        }
    }

    private static Intent assertReachesMain(SplashActivity a) {
        // The splash finishes when it hands over, so the test waits for that before reading the
        // started intent.
        TestEnv.await(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void agreeStartsSdksAppliesAuditAndReachesMainAndSecondLaunchSkipsDialog() throws Exception {
        ApiStubServer server = TestEnv.server();
        // The number of audit requests already on record; the test expects exactly one more.
        int audits = server.received(AUDIT_PATH).size();
        // the device id the OAID stand-in takes (Robolectric's device has none)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "86d96eea635a1677");
        SplashActivity first = launch();
        // A first launch without consent shows the privacy dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // no consent yet: no third-party start, no device id
        assertEquals("", NewOaidHelper.getOaid());

        // Agreeing stores consent, and the OAID helper then reads the device id set above.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrivacyConsent.isAgreed());
        assertEquals("86d96eea635a1677", NewOaidHelper.getOaid());
        answerPermissions(first);
        assertReachesMain(first);

        List<JSONObject> sent = server.received(AUDIT_PATH);
        // One audit request was sent, with channel "test".
        assertEquals(audits + 1, sent.size());
        assertEquals("test", sent.get(sent.size() - 1).getString("channel"));
        // The game URL from the audit reply, under the server's CDN URL, is stored in both
        // auditInfo and AppConfig, along with the API host and the account from
        // getQqGroupAccount().
        assertEquals(server.cdnUrl() + "index.html", SplashActivity.auditInfo.gameUrl);
        assertEquals(server.cdnUrl() + "index.html", AppConfig.getGameUrl());
        assertEquals(server.url(), AppConfig.getApiHost());
        assertEquals("100000001", AppConfig.getQqGroupAccount());
        // the audit opens the ads and the splash group: the splash ad stand-in hands on to the main screen
        assertTrue(AppConfig.shouldShowSplash());

        SplashActivity second = launch();
        // Consent persists, so the second launch adds no dialog and the latest one is still the
        // first.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        answerPermissions(second);
        assertReachesMain(second);
    }

    @Test
    public void cancelClosesSplashWithoutConsent() {
        SplashActivity a = launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertFalse(PrivacyConsent.isAgreed());
        assertEquals("", NewOaidHelper.getOaid());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void serverDownStillReachesMain() throws Exception {
        RetrofitClient.getRetrofit(); // built (once per JVM) on the stand-in's url first
        int closed;
        // Opening and closing a socket on a free port yields a port with no listener.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // without the debug host the requests go to the stored api host (another host name): a closed port
        BaseConfig.INSTANCE.setUseCustomHost(false);
        AppConfig.setApiHost("http://localhost:" + closed + "/");
        // Consent is given beforehand, so no privacy dialog shows.
        PrivacyConsent.setAgreed();
        // opened by a link: the page it names goes on to the main screen (StartupUtil)
        Uri link = Uri.parse("aprilidiom://game?url=https%3A%2F%2Fexample.com%2Fpage");
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        answerPermissions(a);
        // The link's data travels unchanged in the intent to MainActivity.
        assertEquals(link, assertReachesMain(a).getData());
        Intent more = shadowOf(a).getNextStartedActivity();
        // Any further started intent must have no component, so a second explicit MainActivity
        // start would fail this check.
        assertTrue("the main screen opens once", more == null || more.getComponent() == null);
        // No audit reply arrived, so gameUrl stays unset.
        assertNull(SplashActivity.auditInfo.gameUrl);
    }

    @Test
    public void channelIsReadFromTheApkComment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = tmp.newFile("app.apk");
        // The comment " huawei\n" reads back as "huawei", so surrounding whitespace is dropped.
        writeApk(apk, " huawei\n");
        app.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("huawei", ChannelUtils.getChannel(app));

        // An APK with no comment, and a sourceDir naming a file that does not exist, both give
        // DEFAULT_CHANNEL.
        writeApk(apk, null);
        assertEquals(ChannelUtils.DEFAULT_CHANNEL, ChannelUtils.getChannel(app));
        app.getApplicationInfo().sourceDir = new File(tmp.getRoot(), "missing.apk").getPath();
        assertEquals(ChannelUtils.DEFAULT_CHANNEL, ChannelUtils.getChannel(app));
    }

    @Test
    public void pushThatOpenedTheAppOpensItsUrl() throws Exception {
        // The push payload is JSON in the push_message extra; its url and title are passed on to
        // WebViewActivity.
        JSONObject msg = new JSONObject().put("title", "news").put("url", "https://example.com/n/1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("push_message", msg.toString());
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/n/1", next.getStringExtra("url"));
        assertEquals("news", next.getStringExtra("title"));
    }

    /**
     * Writes a zip with one entry and, when comment is not null, a zip comment; only the comment
     * matters to the channel checks.
     */
    private static void writeApk(File file, String comment) throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
            if (comment != null) {
                zip.setComment(comment);
            }
        }
    }

    /**
     * The path that audit requests are posted to on the test server.
     */
    private static final String AUDIT_PATH = "api/audit";
}

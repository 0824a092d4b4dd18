/*
 * Drives MainActivity under Robolectric against the shared test API server. It checks that the
 * engine WebView loads the script named by the CDN index, and that repeat launches and link
 * launches behave as expected. It also checks that risk, exit and upgrade reports reach the server
 * and that anti-addiction and login results raise their dialogs. Each test starts the screen
 * through start(), which runs the full lifecycle and then drains the main looper so posted work
 * has run. Server-side effects are judged by counting requests on a path before acting and looking
 * only at those that arrive afterwards.
 */
package com.selrinia.aprilIdiom.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.selrinia.aprilIdiom.R;
import com.selrinia.aprilIdiom.TestEnv;
import com.selrinia.aprilIdiom.application.YsdkManager;
import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.dto.HomeAuditInfo;
import com.selrinia.aprilIdiom.module.splash.SplashActivity;
import com.selrinia.aprilIdiom.module.webview.WebViewActivity;
import com.selrinia.aprilIdiom.util.ActivityHolder;
import com.selrinia.aprilIdiom.util.HttpUtil;
import com.selrinia.aprilIdiom.util.JsonUtil;
import com.selrinia.aprilIdiom.util.VersionUtil;
import com.selrinia.aprilIdiom.util.device.NewOaidHelper;
import com.selrinia.base.BaseConfig;
import com.selrinia.base.setting.SettingDebugActivity;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.sdk.JsBridge;

import stubserver.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * The server's received lists can already hold requests from earlier tests, so every check
     * here takes a size first and only looks past it.
     */
    private ApiStubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestEnv.server();
        app = RuntimeEnvironment.getApplication();
        // A fresh audit info with anti-addiction off; the tests on notices and login dialogs set
        // isAntiAddiction to 1 before calling start().
        SplashActivity.auditInfo = new HomeAuditInfo();
        SplashActivity.auditInfo.isAntiAddiction = 0;
        // Clears any login left by an earlier test, so the login record read in
        // eachLoginFlagLeadsToItsDialog comes from this test's own start.
        YSDKApi.logout();
    }

    /**
     * setup() takes the activity through create, start and resume; the idle afterwards runs
     * whatever those steps posted before the test looks at the screen.
     */
    private ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return c;
    }

    private static void idle() {
        // Robolectric's main looper is paused, so queued tasks run only when the test asks for
        // them like this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops every queued started-activity intent, so a later getNextStartedActivity() sees only
     * intents started after this call; the loop condition itself consumes each one.
     */
    private void drainStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void startShowsEngineViewWithGameFromCdn_andDestroyReportsExit() throws Exception {
        ActivityController<MainActivity> c = start(null);
        MainActivity a = c.get();
        // The started screen registers itself as the current activity.
        assertSame(a, ActivityHolder.currentActivity);

        // Reads the same versioned index the activity reads (cdnBaseUrl + "index-" + indexVersion
        // + ".json") and takes its "index.js" entry, which tells the test which script URL to
        // expect.
        String index = HttpUtil.get(MainActivity.cdnBaseUrl + "index-" + MainActivity.indexVersion + ".json");
        String script = JsonUtil.getString(JsonUtil.parse(index), "index.js");
        assertTrue(script, script.endsWith(".js"));
        String gameUrl = MainActivity.cdnBaseUrl + script;

        // The engine view is added after the index arrives, not during start(), so the test waits
        // for the container to get a child.
        TestEnv.await(() -> a.gameContainer.getChildCount() > 0);
        WebView engine = (WebView) a.gameContainer.getChildAt(0);
        // The engine loads inline HTML whose base URL is the script URL and which pulls the script
        // in through a src attribute.
        assertEquals(gameUrl, shadowOf(engine).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(engine).getLastLoadDataWithBaseURL().data.contains("src=\"" + gameUrl + "\""));
        assertTrue(shadowOf(engine).getJavascriptInterface("nativeApi") instanceof NativeBridge);
        assertFalse(HttpUtil.get(gameUrl).isEmpty());

        // Reports already sent are skipped, so only an exitApp report sent after destroy()
        // satisfies the wait.
        int reports = server.received("api/report/data").size();
        c.pause().stop().destroy();
        TestEnv.await(() -> server.received("api/report/data").stream().skip(reports)
                .anyMatch(sent -> sent.toString().contains("exitApp")));
    }

    @Test
    public void gameIndexComesOffTheMainThread() throws Exception {
        // A raw socket serves the index, which lets the test decide when the reply arrives; port 0
        // picks a free port, and the 10 s timeout ends accept() with an exception if no request
        // comes.
        try (ServerSocket cdn = new ServerSocket(0)) {
            cdn.setSoTimeout(10_000);
            MainActivity.cdnBaseUrl = "http://127.0.0.1:" + cdn.getLocalPort() + "/";
            // the screen is up while the index is still on its way; then the CDN answers
            MainActivity a = start(null).get();
            // start() has already returned before the reply is written, which shows the screen
            // came up without waiting on the index.
            try (Socket s = cdn.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                // Reads and discards the request line and headers, up to the blank line that ends
                // them.
                for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
                }
                // Content-Length 22 is the byte length of the body {"index.js":"late.js"}.
                s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: 22\r\nConnection: close\r\n\r\n"
                        + "{\"index.js\":\"late.js\"}").getBytes(StandardCharsets.UTF_8));
            }
            TestEnv.await(() -> a.gameContainer.getChildCount() > 0);
            WebView engine = (WebView) a.gameContainer.getChildAt(0);
            // The script named in the late reply becomes the engine's base URL.
            assertEquals(MainActivity.cdnBaseUrl + "late.js", shadowOf(engine).getLastLoadDataWithBaseURL().baseUrl);
        }
    }

    @Test
    public void launchedAgainWhileRunning_theCopyClosesAndLeavesTheRunningScreen() {
        MainActivity running = start(null).get();
        ActivityController<MainActivity> copy = Robolectric.buildActivity(MainActivity.class);
        // A second instance that is not the task root finishes itself during onCreate.
        shadowOf(copy.get()).setIsTaskRoot(false);
        copy.create();
        assertTrue(copy.get().isFinishing());
        copy.destroy();
        // Destroying the copy leaves the static instance, ActivityHolder.activity and the JS
        // handler pointing at the first screen.
        assertSame(running, MainActivity.getInstance());
        assertSame(running, ActivityHolder.activity);
        assertNotNull(JsBridge.jsHandler);
    }

    @Test
    public void launchParamOpensThePageInWebView() {
        String page = "http://127.0.0.1:1/page.html";
        start(new Intent(app, MainActivity.class).setData(Uri.parse("aprilidiom://game?url=" + Uri.encode(page))));
        Intent next;
        // Skips started intents with no component until the explicit start of WebViewActivity
        // turns up.
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page, next.getStringExtra("url"));
    }

    @Test
    public void riskCheckReportsThisDevice() {
        // 设备设置了代理：检测结果应如实上报
        int before = server.received("api/report/ad").size();
        // While this property is set, the test expects the report to carry proxy:true; finally
        // clears it, so later tests run without a proxy.
        System.setProperty("http.proxyHost", "proxy.example");
        try {
            start(null);
            // The results travel inside an escaped JSON string, hence the backslash-quoted key in
            // the match.
            TestEnv.await(() -> riskReports(before).contains("\\\"proxy\\\":true"));
        } finally {
            System.clearProperty("http.proxyHost");
        }
        // Only the presence of each key is checked, since their values depend on the simulated
        // device.
        for (String key : new String[]{"root", "emulator", "hook", "debug", "virtualApp"}) {
            assertTrue(key, riskReports(before).contains("\\\"" + key + "\\\":"));
        }
    }

    /**
     * Joins the ad-report requests received from index from onwards into one string for substring
     * checks.
     */
    private String riskReports(int from) {
        java.util.List<?> all = server.received("api/report/ad");
        return all.subList(from, all.size()).toString();
    }

    @Test
    public void debugScreenOpensAfterThreeTapsForAllowedOaidAndSaves() {
        MainActivity other = start(null).get();
        // Without the device id set below, the setting view gets no click listener.
        assertFalse(other.settingView.hasOnClickListeners());

        // Sets the device id and runs the OAID helper, so the id is known before the second start.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "86d96eea635a1677");
        new NewOaidHelper(null, "msaoaidsec").getDeviceIds(app);
        MainActivity a = start(null).get();
        // Moves the simulated clock on by 30 seconds before the taps; drainStarted() then clears
        // intents from both starts, so the checks below see only what the taps launch.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        drainStarted();
        a.settingView.performClick();
        a.settingView.performClick();
        // Two taps start nothing; the third opens SettingDebugActivity.
        assertNull(shadowOf(app).getNextStartedActivity());
        a.settingView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingDebugActivity.class.getName(), next.getComponent().getClassName());

        // Turns logging off, sets a custom host and saves; saving writes both values to
        // BaseConfig.INSTANCE and closes the debug screen.
        SettingDebugActivity s = Robolectric.buildActivity(SettingDebugActivity.class, next).setup().get();
        ((Switch) s.findViewById(R.id.switch_log)).setChecked(false);
        ((EditText) s.findViewById(R.id.et_custom_host)).setText("http://127.0.0.1:1/");
        s.findViewById(R.id.btn_save).performClick();
        assertFalse(BaseConfig.INSTANCE.isLogEnabled());
        assertEquals("http://127.0.0.1:1/", BaseConfig.INSTANCE.getCustomHost());
        assertTrue(s.isFinishing());
    }

    /**
     * Builds a notice whose type picks the UI under test: types 1 and 2 give alert dialogs, and
     * type 3 gives a popup that loads url. ret keeps its default unless a test sets it.
     */
    private static AntiAddictRet notice(int type, String content) {
        AntiAddictRet r = new AntiAddictRet();
        r.ruleFamily = "xg_guset";
        r.type = type;
        r.title = "健康游戏提示";
        r.content = content;
        r.url = "http://127.0.0.1:1/notice.html";
        return r;
    }

    @Test
    public void eachAntiAddictionNoticeShowsItsDialogOrPopup() {
        SplashActivity.auditInfo.isAntiAddiction = 1;
        ActivityController<MainActivity> c = start(null);
        // the screen is recreated (e.g. rotated): notices go to the new one
        c.recreate();
        idle();
        // Cleared before the first notice so that none is treated as already showing.
        YsdkManager.popupShowing = false;

        YSDKApi.notifyTimeLimit(notice(1, "notice"));
        idle();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's base context is the recreated activity, not the destroyed one.
        assertSame(c.get(), ((ContextWrapper) notice.getContext()).getBaseContext());
        assertTrue(notice.isShowing());
        assertEquals("notice", shadowOf(notice).getMessage().toString());
        // Pressing the positive button on a type 1 notice clears popupShowing, as the assertion
        // below confirms.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(YsdkManager.popupShowing);

        // 强制退出：只看弹框，不点（点了会 System.exit）
        YSDKApi.notifyLoginLimit(notice(2, "forced exit"));
        idle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(notice, exit);
        assertTrue(exit.isShowing());
        assertEquals("forced exit", shadowOf(exit).getMessage().toString());
        // The dialog is dismissed rather than clicked, and the flag is cleared by hand, so the
        // next notice can show.
        exit.dismiss();
        YsdkManager.popupShowing = false;

        YSDKApi.notifyTimeLimit(notice(3, "web"));
        idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WebView web = popup.getContentView().findViewById(R.id.pop_window_webview);
        assertEquals("http://127.0.0.1:1/notice.html", shadowOf(web).getLastLoadedUrl());
        // The close button dismisses the popup and clears popupShowing.
        popup.getContentView().findViewById(R.id.pop_window_close).performClick();
        assertFalse(popup.isShowing());
        assertFalse(YsdkManager.popupShowing);

        // 服务端 ret 非 0：不弹
        AntiAddictRet refused = notice(1, "refused");
        // A notice with ret 1 shows nothing, so the latest dialog is still the forced-exit one.
        refused.ret = 1;
        YSDKApi.notifyTimeLimit(refused);
        idle();
        assertSame(exit, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Builds a login result whose flag and ret both hold the given code.
     */
    private static UserLoginRet login(int flag) {
        UserLoginRet r = new UserLoginRet();
        r.flag = flag;
        r.ret = flag;
        return r;
    }

    /**
     * Reads the login record into a fresh result and returns its ret. In this test that is 0 after
     * the start-up guest login and -1 after flags 3103 and 3105.
     */
    private static int loginRecord() {
        UserLoginRet r = new UserLoginRet();
        YSDKApi.getLoginRecord(r);
        return r.ret;
    }

    @Test
    public void eachLoginFlagLeadsToItsDialog() {
        SplashActivity.auditInfo.isAntiAddiction = 1;
        start(null);
        // 游客登录成功（flag 0）：有登录记录，不弹实名
        assertEquals(0, loginRecord());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Flag 3101 shows the dialog titled 实名认证提醒.
        YSDKApi.notifyLogin(login(3101));
        idle();
        AlertDialog realName = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(realName.isShowing());
        assertEquals("实名认证提醒", shadowOf(realName).getTitle().toString());
        realName.dismiss();

        // Flag 3103 sets the record's ret to -1 and shows no new dialog.
        YSDKApi.notifyLogin(login(3103));
        idle();
        assertEquals(-1, loginRecord());
        assertSame(realName, ShadowAlertDialog.getLatestAlertDialog());

        // 3105：登录的结果，只弹实名，不再发起登录（否则失败的登录会一直重来）
        YSDKApi.notifyLogin(login(3105));
        idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Flag 3105 shows a new dialog, and the record stays at -1.
        assertNotSame(realName, again);
        assertTrue(again.isShowing());
        assertEquals(-1, loginRecord());
    }

    @Test
    public void newerUpgradeLeadsToInstall_sameVersionDoesNot() {
        // This first start runs without the stubserver.latestVersionCode property, and the test
        // expects the upgrade check to start nothing.
        int upgrades = server.received("api/app/upgrade").size();
        drainStarted();
        start(null);
        TestEnv.await(() -> server.received("api/app/upgrade").size() > upgrades);
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the reported version set to the app's version code plus 1 (5 becomes 6, say), the
        // start opens server.url() + "download/app.apk" with ACTION_VIEW in a new task.
        System.setProperty("stubserver.latestVersionCode", String.valueOf(VersionUtil.getVersionCode() + 1));
        try {
            start(null);
            TestEnv.await(() -> {
                Intent next = shadowOf(app).getNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction())
                        && (server.url() + "download/app.apk").equals(next.getDataString())
                        && (next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
            });
        } finally {
            System.clearProperty("stubserver.latestVersionCode");
        }
    }
}

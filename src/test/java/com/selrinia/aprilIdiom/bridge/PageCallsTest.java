/*
 * Robolectric tests that start the app as a user would: they agree on the splash screen, wait for
 * the start-up configuration and then open the game screen. Page calls go in through
 * NativeBridge.callNative. Answers handed back to the page are captured as name and JSON pairs
 * through the JSBridge listener. call() sends a request and polls until an answer of the given
 * name arrives, and reached() returns the newest one; assertions check that answer and the last
 * request the API stub server recorded.
 */
package com.selrinia.aprilIdiom.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.selrinia.aprilIdiom.R;
import com.selrinia.aprilIdiom.TestEnv;
import com.selrinia.aprilIdiom.module.main.MainActivity;
import com.selrinia.aprilIdiom.module.news.NewsActivity;
import com.selrinia.aprilIdiom.module.share.ShareActivity;
import com.selrinia.aprilIdiom.module.splash.SplashActivity;
import com.selrinia.aprilIdiom.module.webview.WebViewActivity;
import com.selrinia.aprilIdiom.util.AppConfig;
import com.selrinia.aprilIdiom.util.AppInfoUtil;
import com.selrinia.aprilIdiom.util.token.ParamStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import demo.JSBridge;
import stubserver.ApiStubServer;

/**
 * The game page's calls: NativeBridge.callNative as the page calls it, the answers as they reach the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PageCallsTest {
    /**
     * Each entry is {call name, JSON}. It is a copy-on-write list, so polling can read it while
     * the listener adds answers.
     */
    private final List<String[]> page = new CopyOnWriteArrayList<>();
    private ApiStubServer server;
    private ActivityController<MainActivity> game;
    private MainActivity main;

    /** Starts as a user does: agrees to the privacy dialog (the audit comes), then the game screen. */
    @Before
    public void startApp() {
        server = TestEnv.server();
        JSBridge.listener = (name, json) -> page.add(new String[]{name, json});
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(SplashActivity.class).setup().get().onAgree();
        // A non-empty shared url shows the start-up configuration has loaded; only then is the
        // game screen built.
        TestEnv.await(() -> !AppConfig.getSharedUrl().isEmpty());
        game = Robolectric.buildActivity(MainActivity.class).setup();
        main = game.get();
    }

    @After
    public void stop() {
        JSBridge.listener = null;
    }

    private JSONObject reached(String name) {
        // Scans from the end, so a repeated call yields its newest answer; null means no answer of
        // that name has arrived.
        for (int i = page.size() - 1; i >= 0; i--) {
            if (page.get(i)[0].equals(name)) {
                try {
                    return new JSONObject(page.get(i)[1]);
                } catch (org.json.JSONException e) {
                    // Unparseable answer JSON fails the test as an assertion instead of a checked
                    // exception.
                    throw new AssertionError(e);
                }
            }
        }
        return null;
    }

    /**
     * page keeps every answer, so an earlier answer with the same name also ends this wait at
     * once.
     */
    private JSONObject call(String name, String json, String answer) {
        NativeBridge.callNative(name, json);
        TestEnv.await(() -> reached(answer) != null);
        return reached(answer);
    }

    private String login() throws Exception {
        // The userId in login's answer must match what AppInfoUtil stored.
        String userId = call("login", "{}", "login").getString("userId");
        assertEquals(userId, AppInfoUtil.getUserId());
        return userId;
    }

    private static JSONObject last(List<JSONObject> requests) {
        return requests.get(requests.size() - 1);
    }

    @Test
    public void probabilityAnswersTheAuditValues() throws Exception {
        JSONObject p = call("probability", "{}", "probability");
        assertEquals(25, p.getInt("customerPro"));
        assertEquals(15, p.getInt("thiefPro"));
    }

    @Test
    public void loginKeepsUserAndTokens() throws Exception {
        String userId = login();
        // A login without an account sends a guest_ openId.
        assertTrue(last(server.received("api/user/login")).getString("openId").startsWith("guest_"));
        assertTrue(Integer.parseInt(userId) > 0);
        // Login also stores the withdraw and getReward tokens used by later calls.
        assertTrue(ParamStore.getInstance().getToken("withdraw").length() > 0);
        assertTrue(ParamStore.getInstance().getToken("getReward").length() > 0);
    }

    @Test
    public void eventLogReportsItsType() throws Exception {
        NativeBridge.callNative("eventLog", "{\"type\":\"clickTask\"}");
        game.pause().stop().destroy();  // leaving the game flushes the reports
        // The recorded list's toString lets the wait find clickTask anywhere in any report body.
        TestEnv.await(() -> server.received("api/report/data").toString().contains("clickTask"));
    }

    @Test
    public void cashSendsTheLoginTokenAndShowsTheRefusal() throws Exception {
        login();
        NativeBridge.callNative("cash", "{\"cid\":\"1\"}");
        TestEnv.await(() -> reached("cashFail") != null);
        JSONObject req = last(server.received("api/withdraw"));
        // The withdraw request puts the stored withdraw token in its openId field.
        assertEquals(ParamStore.getInstance().getToken("withdraw"), req.getString("openId"));
        assertEquals("1", req.getString("name"));
        // a new user has no cash: the server's refusal, not "登录已失效"
        assertEquals("提现失败:余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveTaskClaimsTheTaskForTheUser() throws Exception {
        String userId = login();
        JSONObject answer = call("saveTask", "{\"taskId\":2}", "saveTask");
        JSONObject req = last(server.received("api/task/listReward"));
        assertEquals("2", req.getString("taskId"));
        // get().toString() accepts userId whether it was sent as a number or as a string.
        assertEquals(userId, req.get("userId").toString());
        assertEquals(100, answer.getInt("goldVal"));
    }

    @Test
    public void goldCashInfoIsTheUsersGold() throws Exception {
        login();
        JSONObject gold = call("getGoldCashInfo", "{}", "getGoldCashInfo");
        // Three cash grades come back, the first with id 1, and no userGoldFail answer may have
        // reached the page.
        assertEquals(3, gold.getJSONArray("cashInfos").length());
        assertEquals(1, gold.getJSONArray("cashInfos").getJSONObject(0).getInt("id"));
        assertNull(reached("userGoldFail"));
    }

    @Test
    public void listsOfTheUserReachThePage() throws Exception {
        String userId = login();
        // Each list call's answer must echo the logged-in user's id. The call name is the assert
        // message, so a failure names the list.
        for (String name : new String[]{"withdrawHistory", "taskList", "albumList", "showBigWheel", "showRedEnvelopeList"}) {
            JSONObject data = call(name, "{}", name);
            assertEquals(name, Integer.parseInt(userId), data.getInt("userId"));
        }
        assertEquals(4, reached("taskList").getJSONArray("list").length());
        assertEquals(6, reached("showBigWheel").getJSONArray("prizes").length());
    }

    @Test
    public void failingInputsLeaveTheAppRunning() throws Exception {
        int lists = server.received("api/task/list").size();
        int claims = server.received("api/task/listReward").size();
        // Both bad calls must be dropped before any request: no answer reaches the page and the
        // server sees no new list or claim request.
        NativeBridge.callNative("taskList", "{}");  // before login: no user id
        login();
        NativeBridge.callNative("saveTask", "{}");  // no taskId
        // The sleep leaves time for any stray background request to arrive; await with a true
        // condition then idles the main looper once.
        Thread.sleep(300);
        TestEnv.await(() -> true);
        assertNull(reached("taskList"));
        assertNull(reached("saveTask"));
        assertEquals(lists, server.received("api/task/list").size());
        assertEquals(claims, server.received("api/task/listReward").size());
        // The game screen is still running after both failures.
        assertFalse(main.isFinishing());
    }

    @Test
    public void signOutForgetsTheUser() throws Exception {
        login();
        NativeBridge.callNative("signOut", "{}");
        // signOut clears the user id and the stored withdraw token.
        TestEnv.await(() -> AppInfoUtil.getUserId() == null);
        assertNull(ParamStore.getInstance().getToken("withdraw"));
    }

    @Test
    public void copyLinkSharesTheInviteLink() throws Exception {
        String userId = login();
        NativeBridge.callNative("copyLink", "{}");
        // copyLink starts a chooser around a send intent whose text is the server url, then
        // share?inviter= and the user id.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.url() + "share?inviter=" + userId, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void saveQRcodeWritesAnImageToTheGallery() throws Exception {
        login();
        ContentResolver resolver = main.getContentResolver();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(resolver).setNextDatabaseIdForInserts(0);
        // The registered stream receives whatever is written to the gallery row ending in /1, so
        // png.size() shows image bytes were written.
        shadowOf(resolver).registerOutputStream(
                android.net.Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        NativeBridge.callNative("saveQRcode", "{}");
        // The first insert into the media store is typed image/png.
        assertEquals("image/png", shadowOf(resolver).getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertTrue(png.size() > 0);
        assertEquals("二维码已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinQQGroupOpensQQOrCopiesTheAccount() throws Exception {
        NativeBridge.callNative("joinQQGroup", "{}");
        // By default Robolectric starts any intent without looking for a handler, so the join link
        // opens, its uri ending in the encoded key.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("k%3Dstub-qq-join-key"));
        assertEquals("100000001", NativeBridge.getQQGroupAccount());

        // With checking on, startActivity fails for an unresolved intent, which sends the call
        // down the copy-and-toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);  // no QQ on this phone
        NativeBridge.callNative("joinQQGroup", "{}");
        // await with a true condition idles the main looper once, so the toast and clipboard write
        // have run.
        TestEnv.await(() -> true);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("账号已自动复制"));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pushNewsListShowsTheNewsAndOpensOne() throws Exception {
        login();
        NativeBridge.callNative("pushNewsList", "{}");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // NewsActivity is built from the intent the main screen started, then polled until its
        // adapter has items.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        ListView list = news.findViewById(R.id.news_list);
        TestEnv.await(() -> list.getAdapter().getCount() > 0);
        // Clicking the first item opens WebViewActivity with that item's news url.
        list.performItemClick(null, 0, 0);
        Intent web = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "news/1", web.getStringExtra("url"));
    }

    @Test
    public void shareShowsTheInviteIdAndInvites() throws Exception {
        String userId = login();
        NativeBridge.callNative("share", "{}");
        // ShareActivity is built from the intent the share call started.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        TextView inviteId = share.findViewById(R.id.share_invite_id);
        TextView students = share.findViewById(R.id.share_students);
        TestEnv.await(() -> inviteId.getText().toString().endsWith("I" + userId) && students.getText().length() > 0);
        share.findViewById(R.id.share_invite).performClick();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("share?inviter=" + userId));
    }
}

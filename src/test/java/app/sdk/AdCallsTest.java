/*
 * Robolectric tests that make the game page's ad calls through NativeBridge.callNative against the
 * API stub server. They check the recorded requests, the dialogs and fragments shown, and the
 * tagged ad views in the window. The server and its recordings last for the whole JVM, so each
 * test counts requests first and asserts on the change. setUp clears the static page handler and
 * the VideoAdUtil singleton, builds MainActivity, initialises WechatManager and waits for login,
 * so each test starts with a logged-in user.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ad.core.BannerAd;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrinia.aprilIdiom.R;
import com.selrinia.aprilIdiom.TestEnv;
import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.module.main.MainActivity;
import com.selrinia.aprilIdiom.uiwidget.dialog.AfterRewardAgainDialog;
import com.selrinia.aprilIdiom.uiwidget.dialog.jumpDialog.WithDrawSuccessDialog;
import com.selrinia.aprilIdiom.util.AppInfoUtil;
import com.selrinia.base.AppConstants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import reward.RewardGroupTracker;
import sdk.social.wechat.WechatManager;
import sdk.social.wechat.config.WechatConfig;
import stubserver.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class AdCallsTest {
    private ApiStubServer server;
    private ActivityController<MainActivity> screen;
    private MainActivity activity;
    /**
     * Names of the calls handed back to the page, added by the demo JSBridge listener. It is a
     * copy-on-write list, so the polling test can read it while callbacks add to it.
     */
    private final List<String> page = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        // Statics outlive a test: a fresh page handler (1 s video gate) and a fresh VideoAdUtil.
        JsBridge.jsHandler = null;
        // Reflection clears the private singleton, so the next getInstance builds a new
        // VideoAdUtil with nothing left from an earlier test.
        Field instance = VideoAdUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        demo.JSBridge.listener = (name, json) -> page.add(name);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        // as AppInitializer.initWechat does once the privacy terms are agreed
        WechatManager.INSTANCE.init(RuntimeEnvironment.getApplication(), new WechatConfig("wx", "secret"));
        // Login answers asynchronously, so the wait polls until AppInfoUtil holds a non-empty user
        // id.
        NativeBridge.callNative("login", "{}");
        TestEnv.await(() -> AppInfoUtil.getUserId() != null && !AppInfoUtil.getUserId().isEmpty());
    }

    @After
    public void tearDown() {
        demo.JSBridge.listener = null;
    }

    /**
     * Returns the first fragment of the type that has a view. Dismissed or not yet created
     * fragments are skipped, so null means none is showing.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Text of the again dialog's gold label, or null when that dialog is not up. Tests poll it to
     * learn when a reward answer is on screen.
     */
    private String coins() {
        AfterRewardAgainDialog d = fragment(AfterRewardAgainDialog.class);
        return d == null ? null : ((TextView) d.getView().findViewById(R.id.tv_after_reward_gold_quantity)).getText().toString();
    }

    /**
     * Walks the view tree recursively and counts views whose tag equals the string; ad views are
     * found by tags such as "nativeAd" or "banner:" plus a code id.
     */
    private int count(View v, String tag) {
        int n = tag.equals(v.getTag()) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += count(((ViewGroup) v).getChildAt(i), tag);
            }
        }
        return n;
    }

    /**
     * Counts over the whole activity window from the decor view, not just the content view.
     */
    private int count(String tag) {
        return count(activity.getWindow().getDecorView(), tag);
    }

    /**
     * n is a total, not a delta: callers pass the earlier count plus the number of rewards they
     * expect.
     */
    private void awaitRewards(int n) {
        TestEnv.await(() -> server.received("api/task/reward").size() >= n);
    }

    @Test
    public void showVideoAdEndsInAgainDialogWithServerCoinsAndCountsOncePerSecond() throws Exception {
        int checks = server.received("api/ad/check").size();
        int rewards = server.received("api/task/reward").size();
        int ips = server.received("api/ad/ipError").size();
        NativeBridge.callNative("showVideoAd", "{\"taskId\":2,\"id\":0}");
        // The second identical call falls inside the one-second gate, so only one ad check reaches
        // the server, which the checks + 1 assert below confirms.
        NativeBridge.callNative("showVideoAd", "{\"taskId\":2,\"id\":0}");
        TestEnv.await(() -> "100".equals(coins()));
        assertEquals(checks + 1, server.received("api/ad/check").size());
        // Index rewards is the first reward request sent after the count was taken, that is, this
        // test's request.
        JSONObject sent = server.received("api/task/reward").get(rewards);
        assertEquals(2, sent.getInt("rewardId"));
        assertEquals(AppConstants.getInstance().getAD_CODE_ID_REWARD(), sent.getString("adCodeId"));
        assertFalse(sent.getString("requestId").isEmpty());
        // the ad IPs of the answer are reported
        TestEnv.await(() -> server.received("api/ad/ipError").size() > ips);
        assertEquals("192.0.2.3", server.received("api/ad/ipError").get(ips).getJSONArray("ips").getString(0));
        // the screen is recreated (e.g. rotated) while the dialog shows: the fragment manager brings it back
        screen.recreate();
        activity = screen.get();
        // Idling lets the restored fragment attach and create its view, which fragment() needs
        // before it will return it.
        ShadowLooper.idleMainLooper();
        assertNotNull(fragment(AfterRewardAgainDialog.class));
    }

    @Test
    public void againButtonAsksAnotherAdWithMoreIdThenCollectClosesAndRefreshesGold() throws Exception {
        int rewards = server.received("api/task/reward").size();
        NativeBridge.callNative("showVideoAd", "{\"taskId\":2,\"id\":0}");
        TestEnv.await(() -> "100".equals(coins()));
        AfterRewardAgainDialog dialog = fragment(AfterRewardAgainDialog.class);
        // The again dialog holds exactly one view tagged dialogAd.
        assertEquals(1, count(dialog.getView(), "dialogAd"));
        assertEquals("再来一次", ((TextView) dialog.getView().findViewById(R.id.btn_again_reward)).getText().toString());
        // Clicking again asks for another rewarded ad; the second answer's 50 gold replaces 100 in
        // the same label.
        dialog.getView().findViewById(R.id.btn_again_reward).performClick();
        TestEnv.await(() -> "50".equals(coins()));
        // rewards + 1 is this test's second reward request: its moreId has the M prefix and it
        // keeps reward id 2.
        JSONObject again = server.received("api/task/reward").get(rewards + 1);
        assertTrue(again.getString("moreId").startsWith("M"));
        assertEquals(2, again.getInt("rewardId"));
        // the second answer offers no further again: the button turns into a collect button
        assertSame(dialog, fragment(AfterRewardAgainDialog.class));
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.tv_below_Line).getVisibility());
        assertEquals("领取", ((TextView) dialog.getView().findViewById(R.id.btn_again_reward)).getText().toString());
        int golds = server.received("api/user/gold").size();
        // The button now collects. The wait needs both the dialog gone and a new api/user/gold
        // request recorded.
        dialog.getView().findViewById(R.id.btn_again_reward).performClick();
        TestEnv.await(() -> fragment(AfterRewardAgainDialog.class) == null && server.received("api/user/gold").size() > golds);
    }

    @Test
    public void refusedTaskToastsServerMessageAndShowsNoAd() {
        int rewards = server.received("api/task/reward").size();
        // The server refuses slots from 900 up, so task 901 ends in its refusal message as a
        // toast, with no ad.
        NativeBridge.callNative("showVideoAd", "{\"taskId\":901,\"id\":0}");
        TestEnv.await(() -> "今日广告次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        // A second of looper time lets delayed work run before the test checks that no reward
        // request went out and no dialog appeared.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(rewards, server.received("api/task/reward").size());
        assertNull(fragment(AfterRewardAgainDialog.class));
    }

    @Test
    public void inGameRewardIsHandedBackToThePage() {
        // With id 7 instead of 0 the reward goes back to the page as a showVideoAd answer and the
        // again dialog stays closed.
        NativeBridge.callNative("showVideoAd", "{\"taskId\":2,\"id\":7}");
        TestEnv.await(() -> page.contains("showVideoAd"));
        assertNull(fragment(AfterRewardAgainDialog.class));
    }

    @Test
    public void groupIdsAreTrackedOnceEachInARow() {
        // tracked is a static list shared across tests, so only the entries added after this size
        // are compared.
        int tracked = RewardGroupTracker.tracked.size();
        int toasts = ShadowToast.shownToastCount();
        // the stand-in answers groupId = slot % 5 (and refuses slots >= 900): groups 3, 3, 4
        for (int slot : new int[]{903, 908, 904}) {
            VideoAdUtil.getInstance().showVideoAd("", "", slot, 0, false);
            // The incremented count is copied into n because the lambda can only capture an
            // effectively final local.
            int n = ++toasts; // each answer is handled (its refusal toasts) before the next request
            TestEnv.await(() -> ShadowToast.shownToastCount() >= n);
        }
        // Trace: 903 gives group 3 and is tracked; 908 gives 3 again, right after 3, and is
        // skipped; 904 gives 4 and is tracked, leaving [3, 4].
        assertEquals(Arrays.asList(3, 4), RewardGroupTracker.tracked.subList(tracked, RewardGroupTracker.tracked.size()));
    }

    @Test
    public void goldCashWithdrawsTheGradeAfterTheAd() throws Exception {
        // 300 gold for grade 1: three rewarded ads of 100
        int rewards = server.received("api/task/reward").size();
        // Each round waits for its own reward request before starting the next ad, so all three
        // rewards are recorded.
        for (int i = 1; i <= 3; i++) {
            VideoAdUtil.getInstance().showVideoAd("", "", 2, 0, false);
            awaitRewards(rewards + i);
        }
        int withdraws = server.received("api/withdraw").size();
        NativeBridge.callNative("goldCash", "{\"id\":1}");
        TestEnv.await(() -> fragment(WithDrawSuccessDialog.class) != null);
        // Three ads of 100 give 300 gold, and the success dialog shows 0.3 as the amount
        // withdrawn.
        assertEquals("0.3", ((TextView) fragment(WithDrawSuccessDialog.class).getView()
                .findViewById(R.id.tv_withdraw_money)).getText().toString());
        JSONObject sent = server.received("api/withdraw").get(withdraws);
        assertEquals(4, sent.getInt("code"));
        assertEquals("1", sent.getString("name"));
        // The newest recorded ad check carries slot 20, the ad that runs before the withdraw.
        assertEquals(20, server.received("api/ad/check").get(server.received("api/ad/check").size() - 1).getInt("slot"));
    }

    @Test
    public void bannerShowsInItsSlotAndCloses() {
        // a first load and close, so that class loading does not stretch the 500 ms below
        NativeBridge.callNative("showBannerAd", "{\"type\":\"top\",\"viewName\":\"PageWarm\"}");
        NativeBridge.callNative("closeBannerAd", "{}");
        // Zeroing loadAdTime resets the time the banner helper uses for its 500 ms window, so the
        // next requests are not held back by the warm-up load.
        AdBannerSelectUtil.loadAdTime = 0L;
        // Banner views are tagged "banner:" plus their ad code id, the tag count() looks for.
        String top = "banner:" + AppConstants.getInstance().getAD_CODE_ID_BANNER_TOP();
        String bottom = "banner:" + AppConstants.getInstance().getAD_CODE_ID_BANNER_BOTTOM();
        NativeBridge.callNative("showBannerAd", "{\"type\":\"top\",\"viewName\":\"PageHome\"}");
        NativeBridge.callNative("showBannerAd", "{\"type\":\"bottom\",\"viewName\":\"PageHome\"}");
        ShadowLooper.idleMainLooper();
        // On PageHome each slot holds exactly one banner.
        assertEquals(1, count(top));
        assertEquals(1, count(bottom));
        assertNotNull(AdBannerSelectUtil.bottomBannerAd);
        NativeBridge.callNative("closeBannerAd", "{}");
        ShadowLooper.idleMainLooper();
        // A single closeBannerAd removes both the top and the bottom banner.
        assertEquals(0, count(top) + count(bottom));
        // the same page's next request within 500 ms fills the bottom slot; the sign-in view gets the big bottom banner
        AdBannerSelectUtil.loadAdTime = 0L;
        BannerAd lastBottom = AdBannerSelectUtil.bottomBannerAd;
        NativeBridge.callNative("showBannerAd", "{\"type\":\"top\",\"viewName\":\"PageSigninView\"}");
        // lastTop is read after the top request. The assert below then shows that the bottom
        // request kept the top banner and replaced the bottom one.
        BannerAd lastTop = AdBannerSelectUtil.topBannerAd;
        NativeBridge.callNative("showBannerAd", "{\"type\":\"bottom\",\"viewName\":\"PageSigninView\"}");
        ShadowLooper.idleMainLooper();
        assertSame(lastTop, AdBannerSelectUtil.topBannerAd);
        assertNotSame(lastBottom, AdBannerSelectUtil.bottomBannerAd);
        // On the sign-in view the bottom slot shows the big bottom banner code.
        assertEquals(1, count("banner:" + AppConstants.getInstance().getAD_CODE_ID_BANNER_BOTTOM_BIG()));
    }

    @Test
    public void nativeAdShowsAndClosesAlsoOnResume() {
        NativeBridge.callNative("showNativeAd", "{}");
        ShadowLooper.idleMainLooper();
        assertEquals(1, count("nativeAd"));
        NativeBridge.callNative("closeNativeAd", "{}");
        ShadowLooper.idleMainLooper();
        assertEquals(0, count("nativeAd"));
        NativeBridge.callNative("showNativeAd", "{}");
        ShadowLooper.idleMainLooper();
        // JsBridge.onResume also removes a showing native ad, just as closeNativeAd does.
        JsBridge.onResume();
        assertEquals(0, count("nativeAd"));
    }

    @Test
    public void interstitialShowsAndCloses() {
        NativeBridge.callNative("showInsertAd", "{}");
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, count(dialog.getWindow().getDecorView(), "interstitial"));
        // After a second of looper time the interstitial dialog has closed by itself.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }
}

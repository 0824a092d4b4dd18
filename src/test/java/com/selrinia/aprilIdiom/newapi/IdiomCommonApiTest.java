/*
 * Drives IdiomCommonApi calls against the local ApiStubServer that TestEnv.server() starts. Each
 * test checks both what comes back through the ResponseCallback and what the server recorded for
 * each path. The helpers build on each other: run() hands a fresh Result to the call, waits
 * through TestEnv.await until a terminal callback sets done, and asserts that the callbacks ran on
 * the main looper. ok() then demands a success reply, and refused() demands an error reply. Most
 * tests log in first, because the reward, withdraw and per-user calls need the userId and the
 * per-call tokens that login returns.
 */
package com.selrinia.aprilIdiom.newapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.selrinia.aprilIdiom.TestEnv;
import com.selrinia.aprilIdiom.dto.AlbumListDTO;
import com.selrinia.aprilIdiom.dto.AppUpGradeDto;
import com.selrinia.aprilIdiom.dto.BaseDTO;
import com.selrinia.aprilIdiom.dto.BigWheelDTO;
import com.selrinia.aprilIdiom.dto.GetInviteIdDTO;
import com.selrinia.aprilIdiom.dto.GetUserGoldDTO;
import com.selrinia.aprilIdiom.dto.HomeAuditDTO;
import com.selrinia.aprilIdiom.dto.HomeAuditInfo;
import com.selrinia.aprilIdiom.dto.HomeConfigHttpData;
import com.selrinia.aprilIdiom.dto.InviterGoldAndStudentDTO;
import com.selrinia.aprilIdiom.dto.JudgeRewardAdShowDTO;
import com.selrinia.aprilIdiom.dto.LoginResultDto;
import com.selrinia.aprilIdiom.dto.PushDTO;
import com.selrinia.aprilIdiom.dto.RedEnvelopeDTO;
import com.selrinia.aprilIdiom.dto.TaskListDTO;
import com.selrinia.aprilIdiom.dto.TaskListRewardDTO;
import com.selrinia.aprilIdiom.dto.TaskRewardDTO;
import com.selrinia.aprilIdiom.dto.WithdrawDTO;
import com.selrinia.aprilIdiom.dto.WithdrawHistoryDTO;
import com.selrinia.aprilIdiom.dto.GoldAgainRewardInfo;
import com.selrinia.aprilIdiom.dto.IpErrorReq;
import com.selrinia.aprilIdiom.dto.LoginResultInfo;
import com.selrinia.aprilIdiom.dto.ReqDataReport;
import com.selrinia.aprilIdiom.dto.TaskRewardInfo;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.util.AppInfoUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import stubserver.ApiStubServer;

/** Each IdiomCommonApi call family through the app's RetrofitClient and ApiInterceptor against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IdiomCommonApiTest {

    /**
     * Records which terminal callback fired. The fields are volatile so that a write from a
     * callback is seen by the polling in run(). onNetworkFailure sets done but neither ok nor
     * error, so ok() then fails at assertNotNull and refused() fails at its error check.
     */
    static class Result<T extends BaseDTO> extends ResponseCallback<T> {
        volatile T ok;
        volatile BaseDTO error;
        volatile boolean done;
        volatile boolean onMain;

        @Override
        public void onRequestFinish() {
            // run() reads onMain only after done is true, so this relies on onRequestFinish having
            // run by then. A call that never reaches this method leaves onMain false and fails the
            // main-thread assertion.
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onRequestSuccess(T response) {
            ok = response;
            done = true;
        }

        @Override
        public void onRequestError(BaseDTO response) {
            error = response;
            done = true;
        }

        @Override
        public void onNetworkFailure(Exception e) {
            done = true;
        }
    }

    /**
     * The type argument is not used in the body; it only fixes T for the lambda's Result. The call
     * blocks in TestEnv.await until one of the terminal callbacks sets done.
     */
    private static <T extends BaseDTO> Result<T> run(Class<T> type, Consumer<Result<T>> call) {
        Result<T> result = new Result<>();
        call.accept(result);
        TestEnv.await(() -> result.done);
        assertTrue("callbacks run on the main thread", result.onMain);
        return result;
    }

    private static <T extends BaseDTO> T ok(Class<T> type, Consumer<Result<T>> call) {
        Result<T> result = run(type, call);
        // The error's message becomes the assertion message, so an unexpected refusal shows the
        // server's reason. The conditional avoids dereferencing a null error.
        assertNull(result.error == null ? null : result.error.message, result.error);
        assertNotNull(result.ok);
        return result.ok;
    }

    /**
     * Returns the server's error message so that the caller can compare the refusal text.
     */
    private static <T extends BaseDTO> String refused(Class<T> type, Consumer<Result<T>> call) {
        Result<T> result = run(type, call);
        assertNull(result.ok);
        assertNotNull(result.error);
        return result.error.message;
    }

    /**
     * Gives the most recent JSON body the server decoded for this path. If nothing was received
     * there, size() - 1 is -1 and get() throws IndexOutOfBoundsException.
     */
    private static JSONObject last(ApiStubServer server, String path) {
        List<JSONObject> sent = server.received(path);
        return sent.get(sent.size() - 1);
    }

    /**
     * nanoTime in the open id makes each login in a run use an id not sent before, so one test's
     * gold and rewards don't carry into another.
     */
    private static LoginResultInfo login() {
        return ok(LoginResultDto.class, cb -> IdiomCommonApi.login(
                "open-" + System.nanoTime(), "", "tester", "", "", "", "", cb)).data;
    }

    /**
     * Builds the saveTaskReward parameter map, with hsToken taken from the login's "getReward"
     * token. An empty moreId asks for a first reward, while a moreId from an earlier goldMoreData
     * claims the follow-up, as loginThenGoldAndTaskRewards shows.
     */
    private static HashMap<String, Object> reward(LoginResultInfo user, int taskId, int rewardId, String moreId) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("taskId", taskId);
        p.put("rewardId", rewardId);
        p.put("userId", user.userId);
        p.put("moreId", moreId);
        p.put("hsToken", user.tokens.get("getReward"));
        p.put("checkHttpData", Collections.singletonList(Collections.singletonMap("url", "https://ad.example/1")));
        return p;
    }

    @Test
    public void auditGivesSwitchesHostsAndProbabilities() {
        ApiStubServer server = TestEnv.server();
        HomeAuditInfo data = ok(HomeAuditDTO.class, cb -> IdiomCommonApi.getAudit("oaid-1", "test", cb)).data;
        assertEquals(1, data.status);
        assertEquals(server.url(), data.apiHost);
        assertEquals(3, data.group.size());
        assertEquals(25, data.customerPro);
        assertEquals(0, data.isAntiAddiction);
        // The oaid passed to getAudit is read back from the body the server decoded, which shows
        // that the parameter survives the interceptor's encoding.
        assertEquals("oaid-1", last(server, "api/audit").optString("oaid"));
    }

    @Test
    public void interceptorSignsAndEncryptsWhatTheServerReads() {
        ApiStubServer server = TestEnv.server();
        LoginResultInfo user = login();
        // Drops the login's log lines so that only the reward request's okhttp output is scanned
        // below.
        ShadowLog.clear();
        TaskRewardInfo data = ok(TaskRewardDTO.class, cb -> IdiomCommonApi.saveTaskReward(reward(user, 5, 5, ""), cb)).data;
        assertEquals(100, data.goldVal);
        JSONObject read = last(server, "api/task/reward");
        // After the server decrypts the body, sign must be 32 characters and requestTime must be
        // present, alongside the caller's own checkHttpData.
        assertEquals(32, read.optString("sign").length());
        assertTrue(read.has("requestTime"));
        assertTrue(read.has("checkHttpData"));
        // on the wire: only the encrypted params, no clear value
        boolean bodyLogged = false;
        // No okhttp log line may contain the clear hsToken, and at least one logged body must
        // begin with the params wrapper.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("okhttp")) {
            assertFalse(item.msg, item.msg.contains(user.tokens.get("getReward")));
            bodyLogged |= item.msg.startsWith("{\"params\":");
        }
        assertTrue(bodyLogged);
    }

    @Test
    public void loginThenGoldAndTaskRewards() throws Exception {
        TestEnv.server();
        LoginResultInfo user = login();
        // userId arrives as a decimal string, and parseInt gives the int id that the gold, task
        // and album calls take.
        assertTrue(user.userId.matches("\\d+"));
        int uid = Integer.parseInt(user.userId);
        assertEquals(3, ok(GetUserGoldDTO.class, cb -> IdiomCommonApi.getUserGold(uid, cb)).data.cashInfos.size());

        GoldAgainRewardInfo first = ok(TaskRewardDTO.class, cb -> IdiomCommonApi.saveTaskReward(reward(user, 5, 5, ""), cb)).data.goldMoreData;
        assertTrue(first.moreStatus);
        // Claiming with the moreId from the first reward returns the same moreId with moreStatus
        // false, so the follow-up can be taken once.
        GoldAgainRewardInfo again = ok(TaskRewardDTO.class, cb -> IdiomCommonApi.saveTaskReward(reward(user, 5, 5, first.moreId), cb)).data.goldMoreData;
        assertEquals(first.moreId, again.moreId);
        assertFalse(again.moreStatus);
        // rewardId 7 instead of 5 yields a gameRewardDetail, whose rewardId echoes the one sent.
        TaskRewardInfo game = ok(TaskRewardDTO.class, cb -> IdiomCommonApi.saveTaskReward(reward(user, 5, 7, ""), cb)).data;
        assertEquals(7, game.gameRewardDetail.getInt("rewardId"));

        // getData() is cast to a raw Map whose numbers come back as Long, which is why the
        // comparison uses 200L rather than 200.
        Map<?, ?> claimed = (Map<?, ?>) ok(TaskListRewardDTO.class, cb -> IdiomCommonApi.saveTaskListReward("1", uid, cb)).getData();
        assertEquals(200L, claimed.get("totalGold"));
        assertNotNull(ok(TaskListDTO.class, cb -> IdiomCommonApi.showTaskList(uid, cb)).data);
        assertEquals(3, ok(AlbumListDTO.class, cb -> IdiomCommonApi.showAlbumList(uid, cb)).data.getJSONArray("list").length());
    }

    @Test
    public void withdrawSpendsGoldAndShowsInTheHistory() {
        TestEnv.server();
        LoginResultInfo user = login();
        String token = user.tokens.get("withdraw");
        // Three rewards give the account gold before the withdraw. The withdraw's showMoney is
        // then compared as a string.
        for (int i = 0; i < 3; i++) {
            ok(TaskRewardDTO.class, cb -> IdiomCommonApi.saveTaskReward(reward(user, 5, 5, ""), cb));
        }
        assertEquals("0.3", ok(WithdrawDTO.class, cb -> IdiomCommonApi.withdraw(
                token, null, "device", 4, "1", "pkg", null, false, cb)).data.showMoney);
        Map<?, ?> history = (Map<?, ?>) ok(WithdrawHistoryDTO.class, cb -> IdiomCommonApi.withdrawDetail(Integer.parseInt(user.userId), cb)).data;
        assertEquals(1, ((List<?>) history.get("list")).size());
    }

    @Test
    public void adCheckShowsOrRefusesBySlot() {
        TestEnv.server();
        // Slot 5 is shown and slot 900 is refused, both in a success reply whose show flag
        // differs. ipError only has to succeed.
        assertTrue(ok(JudgeRewardAdShowDTO.class, cb -> IdiomCommonApi.getAd(5, "rid-1", "code", "dev", "1", 1, cb)).data.show);
        assertFalse(ok(JudgeRewardAdShowDTO.class, cb -> IdiomCommonApi.getAd(900, "rid-2", "code", "dev", "1", 1, cb)).data.show);
        IpErrorReq req = new IpErrorReq();
        req.rid = "rid-1";
        ok(BaseDTO.class, cb -> IdiomCommonApi.ipError(req, cb));
    }

    @Test
    public void reportsReachTheServer() throws Exception {
        ApiStubServer server = TestEnv.server();
        Map<String, Object> event = new HashMap<>();
        event.put("name", "openApp");
        // The data report's body is not inspected; only the ad report's list is read back from the
        // server.
        ok(BaseDTO.class, cb -> IdiomCommonApi.reportDataInfo(new ReqDataReport(Collections.singletonList(event)), cb));
        ok(BaseDTO.class, cb -> IdiomCommonApi.reportAdInfo(new ReqDataReport(Collections.singletonList(event)), cb));
        assertEquals("openApp", last(server, "api/report/ad").getJSONArray("list").getJSONObject(0).getString("name"));
    }

    @Test
    public void pagesOfAUser() {
        TestEnv.server();
        LoginResultInfo user = login();
        int uid = Integer.parseInt(user.userId);
        // getInviteId takes no user argument, so the id is set in AppInfoUtil first. The expected
        // inviteId is "I" followed by that id.
        AppInfoUtil.setUserId(user.userId);
        assertEquals("I" + uid, ((Map<?, ?>) ok(GetInviteIdDTO.class, IdiomCommonApi::getInviteId).data).get("inviteId"));
        ok(HomeConfigHttpData.class, cb -> IdiomCommonApi.getHomeConfig(user.userId, cb));
        ok(InviterGoldAndStudentDTO.class, cb -> IdiomCommonApi.inviterAndStudent(uid, cb));
        ok(BigWheelDTO.class, cb -> IdiomCommonApi.showBigWheel(uid, cb));
        ok(RedEnvelopeDTO.class, cb -> IdiomCommonApi.showRedEnvelope(uid, cb));
        assertEquals(1, ok(PushDTO.class, cb -> IdiomCommonApi.showPushList(uid, cb)).data.size());
        assertEquals(23122700, ok(AppUpGradeDto.class, cb -> IdiomCommonApi.appUpgrade("1", cb)).getData().versionCode);
        // getUserGold for id 1 is answered with an error, and its message must equal the server's
        // text exactly.
        assertEquals("用户不存在", refused(GetUserGoldDTO.class, cb -> IdiomCommonApi.getUserGold(1, cb)));
    }
}

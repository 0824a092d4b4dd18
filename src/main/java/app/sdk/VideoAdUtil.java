/*
 * Runs the reward video flow. showVideoAd asks the server through IdiomCommonApi.getAd whether an
 * ad may show for the next cached ad entry, and on approval showRewardAd opens a RewardAdDialog.
 * When the dialog verifies the reward, task 20 submits a withdrawal. Other tasks send a task
 * reward request, with the current after-reward dialog, to TaskRepository. showAdCompleteDialog
 * shows or updates that one shared dialog, whose again button starts the flow over with the
 * watch-again flag on. One instance from getInstance keeps the last reward group and that dialog
 * across calls.
 */
package app.sdk;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ad.core.AdCacheManager;
import ad.core.RewardAdDialog;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.ad.AdIpRecorder;
import com.selrinia.aprilIdiom.application.AppInitializer;
import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.gold.UserGoldRepository;
import com.selrinia.aprilIdiom.task.TaskRepository;
import com.selrinia.aprilIdiom.withdraw.WithdrawRepository;
import com.selrinia.aprilIdiom.dto.ATAdCacheInfoModel;
import com.selrinia.aprilIdiom.dto.AdDialogRewardInfo;
import com.selrinia.aprilIdiom.dto.BaseDTO;
import com.selrinia.aprilIdiom.dto.JudgeRewardAdShowDTO;
import com.selrinia.aprilIdiom.dto.TaskRewardReqModel;
import com.selrinia.aprilIdiom.module.main.MainActivity;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.network.logReport.AdReportLogger;
import com.selrinia.aprilIdiom.newapi.IdiomCommonApi;
import com.selrinia.aprilIdiom.uiwidget.dialog.AfterRewardAgainDialog;
import com.selrinia.aprilIdiom.uiwidget.dialog.jumpDialog.AdDialogHelperInterface;
import com.selrinia.aprilIdiom.util.ActivityHolder;
import com.selrinia.aprilIdiom.util.AppInfoUtil;
import com.selrinia.aprilIdiom.util.token.ParamStore;
import com.selrinia.base.AdStateHolder;
import com.selrinia.base.AppConstants;

import java.util.List;
import java.util.Map;

import reward.RewardGroupTracker;

/**
 * 广告展示
 */
public class VideoAdUtil {
    private static VideoAdUtil instance;
    /**
     * -1 is below every accepted group ID, so the first non-negative group is always tracked.
     */
    private int lastGroupId = -1;
    /**
     * Shared between showAdCompleteDialog, which creates and clears it, and submitReward, which
     * hands it to TaskRepository; it may be null there.
     */
    private AfterRewardAgainDialog rewardAgainDialog;
    private final int moreId = 1;

    public VideoAdUtil() {

    }

    private void requestRewardAd(String moreId, String eventName, int taskId, int rewardId, boolean replyBtnShow) {
        // Each request takes the next cache entry. Its rid and code ID go to the server, and on
        // approval they are reused for IP recording and the risk check.
        ATAdCacheInfoModel next = AdCacheManager.getInstance().nextCacheInfo();
        String shumeiDeviceId = AppInitializer.getInstance().getShumeiDeviceId();
        String userId = AppInfoUtil.getUserId();
        IdiomCommonApi.getAd(taskId, next.getRid(), next.getAdCodeId(), shumeiDeviceId, userId, 1, new ResponseCallback<JudgeRewardAdShowDTO>() {

            @Override
            public void onNetworkFailure(Exception exception) {
                // A network failure only reaches the base callback; unlike a request error, it
                // shows no toast.
                super.onNetworkFailure(exception);
            }

            @Override
            public void onRequestError(BaseDTO response) {
                super.onRequestError(response);
                Toast.makeText(ActivityHolder.activity, "当前没有广告哦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRequestSuccess(JudgeRewardAdShowDTO response) {
                boolean ignoreAdState = AdStateHolder.INSTANCE.isIgnoreAdState();
                LogUtil.w("VideoAdUtil", "ignore ad state:" + ignoreAdState);
                // Tracking fires only when the group changes; for example, groups 3, 3 and 5 track
                // 3 and then 5.
                if (response.data.groupId >= 0 && response.data.groupId != lastGroupId) {
                    lastGroupId = response.data.groupId;
                    RewardGroupTracker.track(response.data.groupId, AppConstants.getInstance().getAD_CODE_ID_REWARD());
                }
                // The server's refusal is overridden when AdStateHolder says to ignore ad state.
                // Otherwise the server message is shown and no ad plays.
                if (!ignoreAdState && !response.data.show) {
                    Toast.makeText(ActivityHolder.activity, response.data.msg, Toast.LENGTH_SHORT).show();
                } else {
                    AdIpRecorder.INSTANCE.record(next.getRid(), next.getAdCodeId(), response.data.adIps);
                    AdReportLogger.runRiskCheck(MainActivity.getInstance(), next.getRid(), next.getAdCodeId());
                    showRewardAd(moreId, eventName, taskId, rewardId, replyBtnShow, response.data.adHttps,
                            response.data.adHttpsPost);
                }
            }
        });
    }

    public static VideoAdUtil getInstance() {
        // Creation happens under the class lock, so concurrent first calls build a single
        // instance.
        synchronized (VideoAdUtil.class) {
            if (instance == null) {
                instance = new VideoAdUtil();
            }
        }
        return instance;
    }

    private void showRewardAd(String moreId, String eventName, int taskId, int rewardId, boolean replyBtnShow, List<String> httpsCanNotDisplay, List<String> httpsCanNotClick) {
        LogUtil.i("eventName = " + eventName);
        AdDialogRewardInfo rewardInfo = new AdDialogRewardInfo();
        // The reward info is sent with fixed empty values; only the ad code ID comes from
        // configuration.
        rewardInfo.taskid = 0;
        rewardInfo.money = "";
        rewardInfo.isDouble = false;
        rewardInfo.doubleReward = "";
        rewardInfo.adShowType = 0;
        rewardInfo.adId = AppConstants.getInstance().getAD_CODE_ID_REWARD();
        // A reward ID of 0 falls back to the task ID; for example, task 20 with reward 0 submits
        // withdrawal option 20.
        if (rewardId == 0) {
            rewardId = taskId;
        }
        RewardAdDialog dialog = new RewardAdDialog((AppCompatActivity) ActivityHolder.activity, rewardInfo,
                rewardId, replyBtnShow, httpsCanNotDisplay, httpsCanNotClick);
        // Copied into an effectively final local so the listener below can read it.
        int finalRewardId = rewardId;
        dialog.setListener(new AdDialogHelperInterface() {
            @Override
            public void showAdSuccess() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, String requestId, String adCodeId, List<Map<String, Object>> adIps) throws InterruptedException {
                // A failed verification tells the page through "videoAdFail" and shows a toast;
                // nothing is submitted.
                if (!rewardVerify) {
                    NativeBridge.callClient("videoAdFail", null);
                    Toast.makeText(ActivityHolder.activity, "广告飞走了",
                            Toast.LENGTH_SHORT
                    ).show();
                } else if (taskId == 20) {
                    // This is the gold-cash path from JsCallHandler: the reward ID is submitted as
                    // the withdrawal option, with type 4 and the ad's request ID.
                    WithdrawRepository.getInstance().submitWithdraw(adCodeId,
                            4,
                            String.valueOf(finalRewardId),
                            requestId,
                            false);
                } else {
                    // Blocks the calling thread for 500 ms before submitting; an interrupt
                    // propagates as the declared InterruptedException.
                    Thread.sleep(500L);
                    submitReward(requestId, adCodeId, adIps);
                }
            }

            private void submitReward(String requestId, String adCodeId, List<Map<String, Object>> adIps) {
                String userId = AppInfoUtil.getUserId();
                String shumeiDeviceId = AppInitializer.getInstance().getShumeiDeviceId();
                TaskRewardReqModel reqModel = new TaskRewardReqModel();
                reqModel.setTaskId(taskId);
                reqModel.setRewardId(finalRewardId);
                // Each string field is built with + "", so a null value is sent as the text
                // "null".
                reqModel.setAdCodeId(adCodeId + "");
                reqModel.setUserId(userId + "");
                reqModel.setBoxId(shumeiDeviceId + "");
                reqModel.setMoreId(moreId + "");
                reqModel.setRequestId(requestId + "");
                // A token is fetched under the key "getReward" for every submission.
                reqModel.setHsToken(ParamStore.getInstance().getToken("getReward") + "");
                TaskRepository.getInstance().submitTaskReward(reqModel, rewardAgainDialog, adIps);
            }
        });
        dialog.show();
    }

    // 广告展示回调
    public void showAdCompleteDialog(int rewardCoin, boolean hasAgainBtn, String moreId, int taskId) {
        // Zero or negative coins skip the dialog and only tell the page the ad finished.
        if (rewardCoin <= 0) {
            NativeBridge.callClient("videoAdComplete", null);
        } else {
            // Only one after-reward dialog exists at a time. A later call updates its button and
            // coin count instead of showing another.
            if (rewardAgainDialog == null) {
                rewardAgainDialog = new AfterRewardAgainDialog(hasAgainBtn);
                rewardAgainDialog.show();
                rewardAgainDialog.setAgainBtnShow(hasAgainBtn);
                rewardAgainDialog.setRewardCoin(rewardCoin);
            } else {
                rewardAgainDialog.setAgainBtnShow(hasAgainBtn);
                rewardAgainDialog.setRewardCoin(rewardCoin);
            }
            LogUtil.w("globalTest", "adCompleteDialog-----------------------" + rewardCoin);
            // The listener captures this call's moreId and taskId.
            rewardAgainDialog.addAgainBtnClick(new AfterRewardAgainDialog.AgainBtnClick() {
                @Override
                public void click(int rewardId) {
                    // Reruns the flow with no event name and reward ID 0, so the task ID is used,
                    // and with the again flag on.
                    VideoAdUtil.this.showVideoAd(moreId, "", taskId, 0, true);
                }

                @Override
                public void exit() {
                    // Dismissing and nulling the dialog lets the next positive reward build a
                    // fresh one.
                    if (rewardAgainDialog != null) {

                        rewardAgainDialog.dismissAllowingStateLoss();
                        rewardAgainDialog = null;
                    }
                    UserGoldRepository.getInstance().fetchUserGold();
                }
            });
        }
    }

    public void showVideoAd(String moreId, String eventName, int taskId, int rewardId, boolean againBtnShow) {
        try {
            // Any Throwable thrown while starting the request is logged rather than passed up to
            // the web call.
            requestRewardAd(moreId, eventName, taskId, rewardId, againBtnShow);
        } catch (Throwable e) {
            LogUtil.logThrowable(e);
        }
    }
}

/*
 * Static wrappers that turn plain arguments into request objects and send them through one shared
 * service. Most methods build a request body (usually a UserInfoReq holding a user id), call the
 * matching IdiomCommonService method and enqueue it with the caller's ResponseCallback. The method
 * therefore returns at once, and the outcome reaches the caller only through that callback. The
 * class keeps no state beyond the service instance, so its calls need no particular order.
 */
package com.selrinia.aprilIdiom.newapi;

import com.selrinia.apiutils.util.NumberUtil;
import com.selrinia.aprilIdiom.dto.AdCheckReq;
import com.selrinia.aprilIdiom.dto.AlbumListDTO;
import com.selrinia.aprilIdiom.dto.AppUpGradeDto;
import com.selrinia.aprilIdiom.dto.AuditReq;
import com.selrinia.aprilIdiom.dto.BaseDTO;
import com.selrinia.aprilIdiom.dto.BigWheelDTO;
import com.selrinia.aprilIdiom.dto.GetInviteIdDTO;
import com.selrinia.aprilIdiom.dto.GetUserGoldDTO;
import com.selrinia.aprilIdiom.dto.HomeAuditDTO;
import com.selrinia.aprilIdiom.dto.HomeConfigHttpData;
import com.selrinia.aprilIdiom.dto.InviterGoldAndStudentDTO;
import com.selrinia.aprilIdiom.dto.IpErrorReq;
import com.selrinia.aprilIdiom.dto.JudgeRewardAdShowDTO;
import com.selrinia.aprilIdiom.dto.LoginReq;
import com.selrinia.aprilIdiom.dto.LoginResultDto;
import com.selrinia.aprilIdiom.dto.PushDTO;
import com.selrinia.aprilIdiom.dto.RedEnvelopeDTO;
import com.selrinia.aprilIdiom.dto.ReqDataReport;
import com.selrinia.aprilIdiom.dto.SaveTaskReq;
import com.selrinia.aprilIdiom.dto.TaskListDTO;
import com.selrinia.aprilIdiom.dto.TaskListRewardDTO;
import com.selrinia.aprilIdiom.dto.TaskRewardDTO;
import com.selrinia.aprilIdiom.dto.UserInfoReq;
import com.selrinia.aprilIdiom.dto.VersionReq;
import com.selrinia.aprilIdiom.dto.WithDrawReq;
import com.selrinia.aprilIdiom.dto.WithdrawDTO;
import com.selrinia.aprilIdiom.dto.WithdrawHistoryDTO;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.util.AppInfoUtil;

import java.util.HashMap;

public class IdiomCommonApi extends BaseApi {

    /**
     * Created once, when the class loads, from BaseApi's NEWS_RETROFIT_GET, and shared by every
     * method below.
     */
    private static final IdiomCommonService NEWS_SERVICE = NEWS_RETROFIT_GET.create(IdiomCommonService.class);

    public static void getAudit(String oaid, String channel, ResponseCallback<HomeAuditDTO> callback) {
        // The oaid and channel go into an AuditReq in that order; both are Strings, so swapping
        // them would still compile.
        AuditReq data = new AuditReq(oaid, channel);
        NEWS_SERVICE.getAudit(data).enqueue(callback);
    }

    public static void reportDataInfo(ReqDataReport data, ResponseCallback<BaseDTO> callback) {
        // The caller's report object is sent unchanged; no request is built here.
        NEWS_SERVICE.reportDataInfo(data).enqueue(callback);
    }

    public static void reportAdInfo(ReqDataReport data, ResponseCallback<BaseDTO> callback) {
        NEWS_SERVICE.reportAdInfo(data).enqueue(callback);
    }

    public static void getHomeConfig(String userId, ResponseCallback<HomeConfigHttpData> callback) {
        // Unlike the methods that take an int id, this one gets the id as a String and converts it
        // with NumberUtil.parseInt before building the request.
        UserInfoReq data = new UserInfoReq(NumberUtil.parseInt(userId));
        NEWS_SERVICE.getHomeConfig(data).enqueue(callback);
    }

    /**
     * 提现记录
     */
    public static void withdrawDetail(int userId, ResponseCallback<WithdrawHistoryDTO> callback) {
        UserInfoReq data = new UserInfoReq(userId);
        NEWS_SERVICE.withdrawDetail(data).enqueue(callback);
    }

    /**
     * 获取邀请ID
     */
    public static void getInviteId(ResponseCallback<GetInviteIdDTO> callback) {
        // The id comes from AppInfoUtil rather than from the caller, so the request always refers
        // to the user AppInfoUtil currently reports.
        UserInfoReq userInfoReq = new UserInfoReq(NumberUtil.parseInt(AppInfoUtil.getUserId()));
        NEWS_SERVICE.getInviteId(userInfoReq).enqueue(callback);
    }

    public static void showTaskList(Integer userId, ResponseCallback<TaskListDTO> callback) {
        UserInfoReq data = new UserInfoReq(userId);
        NEWS_SERVICE.showTaskList(data).enqueue(callback);
    }

    /**
     * 返回相册数据
     */
    public static void showAlbumList(Integer userId, ResponseCallback<AlbumListDTO> callback) {
        UserInfoReq data = new UserInfoReq(userId);
        NEWS_SERVICE.showAlbumList(data).enqueue(callback);
    }

    public static void appUpgrade(String oauthId, ResponseCallback<AppUpGradeDto> callback) {
        // The oauthId is the only field the VersionReq is built from.
        VersionReq data = new VersionReq(oauthId);
        NEWS_SERVICE.appUpgrade(data).enqueue(callback);
    }

    public static void login(String openId, String headImg, String nickName, String ext1, String ext2, String ext3,
                             String optional, ResponseCallback<LoginResultDto> callback) {
        // The seven Strings are forwarded to LoginReq by position; because they share one type, a
        // swapped argument compiles silently and sends wrong fields.
        LoginReq loginReq = new LoginReq(openId, headImg, nickName, ext1, ext2, ext3, optional);
        NEWS_SERVICE.login(loginReq).enqueue(callback);
    }

    public static void getUserGold(int userId, ResponseCallback<GetUserGoldDTO> callback) {
        NEWS_SERVICE.getUserGold(new UserInfoReq(userId)).enqueue(callback);
    }

    /**
     * 徒弟收益
     */
    public static void inviterAndStudent(int userId, ResponseCallback<InviterGoldAndStudentDTO> callback) {
        NEWS_SERVICE.inviterAndStudent(new UserInfoReq(userId)).enqueue(callback);
    }

    /**
     * 大转盘奖励列表
     */
    public static void showBigWheel(Integer userId, ResponseCallback<BigWheelDTO> callback) {
        UserInfoReq data = new UserInfoReq(userId);
        NEWS_SERVICE.showBigWheel(data).enqueue(callback);
    }

    public static void showPushList(Integer userId, ResponseCallback<PushDTO> callback) {
        UserInfoReq data = new UserInfoReq(userId);
        NEWS_SERVICE.showPushList(data).enqueue(callback);
    }

    /**
     * 用户提现
     */
    public static void withdraw(String openId, String payeeId, String payeeFee, int code, String name, String source, String game_id, boolean isRedEnve, ResponseCallback<WithdrawDTO> callback) {
        // All eight values are passed positionally to WithDrawReq, including the isRedEnve flag.
        // Several are Strings, so the argument order has to match the constructor exactly.
        NEWS_SERVICE.withdraw(new WithDrawReq(openId, payeeId, payeeFee, code, name, source, game_id, isRedEnve)).enqueue(callback);
    }

    public static void showRedEnvelope(Integer userId, ResponseCallback<RedEnvelopeDTO> callback) {
        UserInfoReq data = new UserInfoReq(userId);
        NEWS_SERVICE.showRedEnvelope(data).enqueue(callback);
    }

    /**
     * 保存任务奖励
     */
    public static void saveTaskReward(HashMap<String, Object> params, ResponseCallback<TaskRewardDTO> callback) {
        // The map is sent as the request body without a request object, so the caller chooses
        // every key and value.
        NEWS_SERVICE.saveTaskReward(params).enqueue(callback);
    }

    /**
     * 保存任务列表奖励
     */
    public static void saveTaskListReward(String taskId, Integer userId, ResponseCallback<TaskListRewardDTO> callback) {
        // Both the task id and the user id are wrapped in one SaveTaskReq.
        SaveTaskReq data = new SaveTaskReq(taskId, userId);
        NEWS_SERVICE.saveTaskListReward(data).enqueue(callback);
    }

    /**
     * 获取广告
     */
    public static void getAd(Integer slot, String platform, String appId, String adHermesId,
                             String btnType, int stepCount, ResponseCallback<JudgeRewardAdShowDTO> callback) {
        // Six ad fields go into AdCheckReq in this order; slot is boxed and stepCount is a
        // primitive.
        AdCheckReq data = new AdCheckReq(slot, platform, appId, adHermesId, btnType, stepCount);
        NEWS_SERVICE.getAd(data).enqueue(callback);
    }

    public static void ipError(  IpErrorReq checkReq, ResponseCallback<BaseDTO> callback){
        // The caller builds the IpErrorReq; it is forwarded unchanged.
        NEWS_SERVICE.ipError(checkReq).enqueue(callback);
    }

}

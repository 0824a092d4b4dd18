/*
 * Declares the POST endpoints of the backend as a Retrofit interface, so Retrofit builds the
 * implementation and no code here sends anything. Each method turns its argument into the request
 * body with the converter set on the Retrofit instance, and posts it to a path resolved against
 * the base URL. It returns a Call that has not run yet; the caller must start it with execute or
 * enqueue. The methods share no state and need no fixed order of calls.
 */
package com.selrinia.aprilIdiom.newapi;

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

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 接口定义：每个 IdiomCommonApi 调用一个 POST
 */
public interface IdiomCommonService {

    /**
     * The path has no leading slash, so Retrofit adds it to the path of the base URL and does not
     * replace that path.
     */
    @POST("api/audit")
    Call<HomeAuditDTO> getAudit(@Body AuditReq req);

    /**
     * Uses the same request type as reportAdInfo; the two differ only in path, so the type alone
     * does not choose the report kind.
     */
    @POST("api/report/data")
    Call<BaseDTO> reportDataInfo(@Body ReqDataReport req);

    @POST("api/report/ad")
    Call<BaseDTO> reportAdInfo(@Body ReqDataReport req);

    /**
     * UserInfoReq is the body of most read endpoints below, so a change to its fields reaches all
     * of them.
     */
    @POST("api/home/config")
    Call<HomeConfigHttpData> getHomeConfig(@Body UserInfoReq req);

    @POST("api/withdraw/history")
    Call<WithdrawHistoryDTO> withdrawDetail(@Body UserInfoReq req);

    @POST("api/invite/id")
    Call<GetInviteIdDTO> getInviteId(@Body UserInfoReq req);

    @POST("api/task/list")
    Call<TaskListDTO> showTaskList(@Body UserInfoReq req);

    @POST("api/album/list")
    Call<AlbumListDTO> showAlbumList(@Body UserInfoReq req);

    @POST("api/app/upgrade")
    Call<AppUpGradeDto> appUpgrade(@Body VersionReq req);

    @POST("api/user/login")
    Call<LoginResultDto> login(@Body LoginReq req);

    @POST("api/user/gold")
    Call<GetUserGoldDTO> getUserGold(@Body UserInfoReq req);

    @POST("api/invite/students")
    Call<InviterGoldAndStudentDTO> inviterAndStudent(@Body UserInfoReq req);

    @POST("api/wheel/list")
    Call<BigWheelDTO> showBigWheel(@Body UserInfoReq req);

    @POST("api/push/list")
    Call<PushDTO> showPushList(@Body UserInfoReq req);

    /**
     * A Call runs only once; retrying needs clone(), which posts the withdrawal again.
     */
    @POST("api/withdraw")
    Call<WithdrawDTO> withdraw(@Body WithDrawReq req);

    @POST("api/redEnvelope/list")
    Call<RedEnvelopeDTO> showRedEnvelope(@Body UserInfoReq req);

    /**
     * This is the only endpoint with a raw map body, so its keys and value types get no
     * compile-time check.
     */
    @POST("api/task/reward")
    Call<TaskRewardDTO> saveTaskReward(@Body HashMap<String, Object> params);

    @POST("api/task/listReward")
    Call<TaskListRewardDTO> saveTaskListReward(@Body SaveTaskReq req);

    @POST("api/ad/check")
    Call<JudgeRewardAdShowDTO> getAd(@Body AdCheckReq req);

    /**
     * Returns only BaseDTO, so the caller gets a generic result and no endpoint-specific data.
     */
    @POST("api/ad/ipError")
    Call<BaseDTO> ipError(@Body IpErrorReq req);
}

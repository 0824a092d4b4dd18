/*
 * Fetches the signed-in user's gold balance and cash-out tiers from the server and hands them to
 * the client side through NativeBridge. fetchUserGold reports a tracking event, sends the user id
 * (converted with HostUtils.toInt) through IdiomCommonApi, and the async callback flattens the
 * response into one JSONObject sent as "getGoldCashInfo", or sends "userGoldFail" on a server
 * error. The repository keeps no state besides its lazily created single instance;
 * WithdrawRepository calls it again after gold withdrawals to refresh the numbers.
 */
package com.selrinia.aprilIdiom.gold;

import com.hjq.toast.ToastUtils;
import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.dto.BaseDTO;
import com.selrinia.aprilIdiom.dto.GetUserGoldDTO;
import com.selrinia.aprilIdiom.dto.GoldGradeInfo;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.network.logReport.LogReporter;
import com.selrinia.aprilIdiom.network.logReport.TrackTypeEnum;
import com.selrinia.aprilIdiom.newapi.IdiomCommonApi;
import com.selrinia.aprilIdiom.util.AppInfoUtil;
import com.selrinia.aprilIdiom.util.HostUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserGoldRepository {
    private static UserGoldRepository instance;

    /**
     * Synchronized so that two threads asking for the first time cannot each create an instance.
     */
    public static synchronized UserGoldRepository getInstance() {
        if (instance == null) {
            instance = new UserGoldRepository();
        }

        return instance;
    }

    public void fetchUserGold() {
        // Reported before the request is sent, so the event is logged even when the request later
        // fails.
        LogReporter.report(TrackTypeEnum.userGold.getOrigin(), null);
        IdiomCommonApi.getUserGold(HostUtils.toInt(AppInfoUtil.getUserId()), new ResponseCallback<GetUserGoldDTO>() {
            @Override
            public void onRequestSuccess(GetUserGoldDTO getUserGoldDTO) {
                JSONObject jsonObject = new JSONObject();
                JSONArray cashArray = new JSONArray();
                // JSONObject.put throws a checked JSONException, and a null data or cashInfos
                // throws here too; either becomes a RuntimeException, so the client call below is
                // skipped rather than sent a partial payload.
                try {
                    jsonObject.put("goldVal",getUserGoldDTO.data.getGoldVal());
                    jsonObject.put("money",getUserGoldDTO.data.getMoney());
                    // Each tier becomes one object with six keys; an empty tier list still sends
                    // "cashInfos" as an empty array.
                    for(GoldGradeInfo goldGradeInfo :getUserGoldDTO.data.cashInfos) {
                        JSONObject object = new JSONObject();
                        object.put("goldVal",goldGradeInfo.getGoldVal());
                        object.put("id",goldGradeInfo.getId());
                        object.put("money",goldGradeInfo.getMoney());
                        object.put("cnt",goldGradeInfo.getCnt());
                        object.put("userCnt",goldGradeInfo.getUserCnt());
                        object.put("status",goldGradeInfo.getStatus());
                        cashArray.put(object);
                    }
                    jsonObject.put("cashInfos",cashArray);

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                NativeBridge.callClient("getGoldCashInfo",jsonObject);
            }

            @Override
            public void onRequestError(BaseDTO baseDTO) {
                ToastUtils.show("获取金果异常");
                // The payload is null, so the client tells failure apart only by the event name.
                NativeBridge.callClient("userGoldFail",null);
                super.onRequestError(baseDTO);
            }
        });
    }

}

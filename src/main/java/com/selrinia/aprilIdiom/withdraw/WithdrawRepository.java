/*
 * Submits cash withdrawals and loads withdrawal history, passing each outcome to the client
 * through NativeBridge. submitWithdraw gathers a device id from AppInitializer, the package name
 * and a token that ParamStore keeps under "withdraw", reports a tracking event, and sends the
 * request. On success it dispatches on the withdrawal type and may show a cash dialog; a network
 * failure or a server error both send "cashFail" and a toast. The only shared state is the device
 * id field, overwritten by every submit.
 */
package com.selrinia.aprilIdiom.withdraw;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.selrinia.aprilIdiom.application.AppInitializer;
import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.dto.BaseDTO;
import com.selrinia.aprilIdiom.dto.WithdrawDTO;
import com.selrinia.aprilIdiom.dto.WithdrawHistoryDTO;
import com.selrinia.aprilIdiom.gold.UserGoldRepository;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.network.logReport.LogReporter;
import com.selrinia.aprilIdiom.network.logReport.TrackTypeEnum;
import com.selrinia.aprilIdiom.newapi.IdiomCommonApi;
import com.selrinia.aprilIdiom.uiwidget.dialog.jumpDialog.WithDrawSuccessDialog;
import com.selrinia.aprilIdiom.util.ActivityHolder;
import com.selrinia.aprilIdiom.util.AppInfoUtil;
import com.selrinia.aprilIdiom.util.HostUtils;
import com.selrinia.aprilIdiom.util.token.ParamStore;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class WithdrawRepository {
    private static WithdrawRepository instance;

    /**
     * Holds the device id read by the latest submitWithdraw; it is set and read only there.
     */
    private String shumeiDeviceId;


    public static synchronized WithdrawRepository getInstance() {
        if (instance == null) {
            instance = new WithdrawRepository();
        }
        return instance;
    }


    public void loadWithdrawHistory(Integer userId) {
        IdiomCommonApi.withdrawDetail(userId, new ResponseCallback<WithdrawHistoryDTO>() {
            @Override
            public void onRequestSuccess(WithdrawHistoryDTO responseModel) throws JSONException {
                try {
                    // Only success is handled here; errors fall to the base ResponseCallback, and
                    // a failed conversion sends an empty object.
                    NativeBridge.callClient("withdrawHistory", new JSONObject((Map) responseModel.data));
                } catch (Exception e) {
                    NativeBridge.callClient("withdrawHistory",new JSONObject());
                }
            }
        });
    }


    /**
     * 提交提现
     */
    public void submitWithdraw(String money, int type, String account, String userName, boolean dropBlack) {
        // Read again on every submit, so an id that becomes available after startup is still sent.
        shumeiDeviceId = AppInitializer.getInstance().getShumeiDeviceId();
        String packName = AppInfoUtil.getPackageName();
        LogReporter.report(TrackTypeEnum.withdrawRequest.getOrigin(), null);
        // Arguments are positional: token, money, device id, type, account, package name, user
        // name, dropBlack; swapping two Strings would still compile.
        IdiomCommonApi.withdraw(ParamStore.getInstance().getToken("withdraw"),
                money,shumeiDeviceId,type,account, packName, userName,dropBlack,

                new ResponseCallback<WithdrawDTO>() {
                    @Override
                    public void onRequestSuccess(WithdrawDTO withdrawDTO) {
                        // The type dispatch runs before the dialog, so the client is notified even
                        // if showing the dialog fails; data must be non-null here.
                        handleWithdrawResult(type);
                        if(withdrawDTO.data.showMoney != null) {
                            // 提现中奖弹窗
                            WithDrawSuccessDialog dialog = new WithDrawSuccessDialog(withdrawDTO.data.showMoney);
                            dialog.show(ActivityHolder.currentActivity,((AppCompatActivity) ActivityHolder.currentActivity).getSupportFragmentManager(),null);
                        }

                    }

                    /**
                     * 提现结果回调
                     */
                    private void handleWithdrawResult(int type) {
                        // Type 1 sends "cashComplete"; types 2 and 4 report a tracking event and
                        // refetch gold, which later sends "getGoldCashInfo"; any other type, such
                        // as 3, does nothing.
                        switch (type){
                            case 1:
                                // 通知客户端提现完成
                                NativeBridge.callClient("cashComplete",null);
                                break;

                            case 2:
                            case 4:
                                // 金币提现成功，刷新金币信息
                                LogReporter.report(TrackTypeEnum.goldWithdrawSuccess.getOrigin(), null);
                                UserGoldRepository.getInstance().fetchUserGold();

                        }

                    }

                    @Override
                    public void onFailure(Call<WithdrawDTO> call, Throwable t) {
                        super.onFailure(call, t);
                        // The same "cashFail" event as for server errors, but with a fixed toast,
                        // since no server message exists here.
                        NativeBridge.callClient("cashFail",null);
                        ToastUtils.show("提现失败");


                    }

                    @Override
                    public void onRequestError(BaseDTO errorModel) {
                        super.onRequestError(errorModel);
                        NativeBridge.callClient("cashFail",null);
                        // Appends the server message after a colon; an empty message still leaves
                        // the colon, giving "提现失败:".
                        ToastUtils.show("提现失败"+":"+(HostUtils.isEmpty(errorModel.message) ? "" : errorModel.message));


                    }
                });
    }

}

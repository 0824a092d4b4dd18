// Stand-in for the ad SDK's rewarded video: the ad network can't be had here, so the ad completes at once with a verified reward.
package ad.core;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.dto.AdDialogRewardInfo;
import com.selrinia.aprilIdiom.uiwidget.dialog.jumpDialog.AdDialogHelperInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RewardAdDialog {
    private final AdDialogRewardInfo rewardInfo;
    private AdDialogHelperInterface listener;

    public RewardAdDialog(AppCompatActivity activity, AdDialogRewardInfo rewardInfo, int rewardId, boolean replyBtnShow,
                          List<String> httpsCanNotDisplay, List<String> httpsCanNotClick) {
        this.rewardInfo = rewardInfo;
    }

    public void setListener(AdDialogHelperInterface listener) {
        this.listener = listener;
    }

    public void show() {
        String requestId = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> {
            LogUtil.i("RewardAdDialog", "reward ad shown " + rewardInfo.adId);
            listener.showAdSuccess();
            // The app sleeps in onRewardVerify, so it is called off the main thread.
            new Thread(() -> {
                try {
                    List<Map<String, Object>> adIps = new ArrayList<>();
                    listener.onRewardVerify(true, requestId, rewardInfo.adId, adIps);
                } catch (InterruptedException e) {
                    LogUtil.logThrowable(e);
                }
            }).start();
        });
    }
}

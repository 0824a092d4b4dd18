/*
 * Dispatches named calls from the web layer to native features. callSdk switches on the call name
 * and routes it to login, reward video, banner and feed ads, withdrawals, task and album lists,
 * sharing or activity launches, usually reading one field from the JSON parameters. Results go
 * back to the page through NativeBridge.callClient or through the repositories the cases call. The
 * handler keeps a little per-instance state. The last "eventLog" type is reused as the event name
 * for later video ads, and the times of the last video request and back press throttle repeated
 * taps.
 */
package app.sdk;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ad.core.InterstitialAd;

import com.hjq.toast.ToastUtils;
import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.gold.UserGoldRepository;
import com.selrinia.aprilIdiom.data.redenvelope.RedEnvelopeRepository;
import com.selrinia.aprilIdiom.task.TaskRepository;
import com.selrinia.aprilIdiom.data.wheel.BigWheelRepository;
import com.selrinia.aprilIdiom.withdraw.WithdrawRepository;
import com.selrinia.aprilIdiom.dto.HomeAuditInfo;
import com.selrinia.aprilIdiom.module.main.MainActivity;
import com.selrinia.aprilIdiom.module.news.NewsActivity;
import com.selrinia.aprilIdiom.module.share.ShareActivity;
import com.selrinia.aprilIdiom.module.splash.SplashActivity;
import com.selrinia.aprilIdiom.network.logReport.LogReporter;
import com.selrinia.aprilIdiom.network.logReport.TrackTypeEnum;
import com.selrinia.aprilIdiom.util.ActivityHolder;
import com.selrinia.aprilIdiom.util.AppConfig;
import com.selrinia.aprilIdiom.util.AppInfoUtil;
import com.selrinia.aprilIdiom.util.HostUtils;
import com.selrinia.aprilIdiom.util.PermissionUtil;
import com.selrinia.aprilIdiom.util.ToastHelper;
import com.selrinia.aprilIdiom.util.WindowUtil;
import com.selrinia.aprilIdiom.util.login.LoginUtil;
import com.selrinia.base.manager.LifecycleManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * jscall
 */
public class JsCallHandler {
    /**
     * Set only by the "eventLog" case. It stays null until then and is passed on to every later
     * video ad request.
     */
    private String eventName;
    /**
     * Starts at zero, so the first back press always shows the exit hint rather than exiting.
     */
    private long lastBackPressTime;

    private void reportEvent(String name) {
        LogReporter.report(name, null);
    }

    /**
     * optString returns an empty string, not null, when the key is absent.
     */
    private String getTypeParam(JSONObject jsonObject) {
        LogUtil.i("event param = " + jsonObject.toString());
        return jsonObject.optString("type");
    }

    /**
     * Callers pass the result to Integer.parseInt, so a missing or non-numeric taskId throws
     * NumberFormatException out of callSdk.
     */
    private String getTaskIdParam(JSONObject jsonObject) {
        LogUtil.i("event param = " + jsonObject.toString());
        return jsonObject.optString("taskId");
    }

    private String getViewNameParam(JSONObject jsonObject) {
        LogUtil.i("event param = " + jsonObject.toString());
        return jsonObject.optString("viewName");
    }

    /**
     * 激励视频广告冷却时间
     */
    private long lastVideoAdTime = 0L;

    /**
     * Sends four probability values to the page. Each comes from the splash audit info when it is
     * positive and otherwise from the built-in default.
     */
    private void reportProbability() {
        JSONObject jsonObject = new JSONObject();
        try {
            HomeAuditInfo homeAuditInfo = SplashActivity.auditInfo;
            int customPro = 30;
            int birdPro = 30;
            int gainsPro = 30;
            int thiefPro = 20;
            // With no audit info the defaults 30, 30, 30 and 20 are sent. For example, customerPro
            // 0 and birdPro 45 send 30 and 45.
            if (homeAuditInfo != null) {
                customPro = homeAuditInfo.customerPro > 0 ? homeAuditInfo.customerPro : customPro;
                birdPro = homeAuditInfo.birdPro > 0 ? homeAuditInfo.birdPro : birdPro;
                gainsPro = homeAuditInfo.gainsPro > 0 ? homeAuditInfo.gainsPro : gainsPro;
                thiefPro = homeAuditInfo.thiefPro > 0 ? homeAuditInfo.thiefPro : thiefPro;
            }
            jsonObject.put("customerPro", customPro);
            jsonObject.put("birdPro", birdPro);
            jsonObject.put("gainsPro", gainsPro);
            jsonObject.put("thiefPro", thiefPro);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NativeBridge.callClient("probability", jsonObject);
    }

    public void callSdk(String name, JSONObject param) {
        // A null parameter object is replaced so the getters below can call toString and optString
        // without a null check.
        if (param == null) {
            param = new JSONObject();
        }
        LogUtil.i("call sdk name = " + name + ", param = " + param.toString());
        // A null name makes the String switch throw NullPointerException; unknown names match no
        // case and do nothing.
        switch (name) {
            case "probability":
                reportProbability();
                break;
            case "login": {
                LoginUtil.get().login();
                break;
            }
            case "eventLog": {
                // Remembered for later video ads as well as reported now.
                eventName = getTypeParam(param);
                reportEvent(eventName);
                break;
            }
            case "goldCash": {
                try {
                    reportEvent(TrackTypeEnum.goldWithdraw.getOrigin());
                    // get throws when "id" is missing, and the catch rethrows it unchecked, so
                    // that failure leaves callSdk as a RuntimeException.
                    String typeId = param.get("id").toString();

                    AppConfig.putString("GoldCashValue", typeId);
                    // Task ID 20 makes VideoAdUtil submit a withdrawal instead of a task reward,
                    // using this id as the reward ID; an id of 0 falls back to 20.
                    VideoAdUtil.getInstance().showVideoAd("", eventName,
                            20,
                            HostUtils.toInt(typeId), false);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            }
            case "cash": {
                try {
                    ToastUtils.show("提现中...");

                    // Empty when "cid" is missing, and it is still submitted.
                    String cid = param.optString("cid");

                    WithdrawRepository.getInstance().submitWithdraw(null,
                            1,
                            cid,
                            null,
                            false);
                } catch (Exception e) {
                    // Only an exception thrown synchronously by submitWithdraw reaches here; the
                    // page is told through "cashFail".
                    NativeBridge.callClient("cashFail", null);
                    ToastUtils.show("提现失败");
                }
                break;
            }
            case "withdrawHistory": {
                // Integer.parseInt throws when the user ID is empty or non-numeric; the same holds
                // for every case below that parses it.
                WithdrawRepository.getInstance().loadWithdrawHistory(Integer.parseInt(AppInfoUtil.getUserId()));
                break;
            }
            case "saveTask": {
                // The task ID is parsed to int and turned back into a string, so a non-numeric ID
                // throws before the claim is sent.
                int taskid = Integer.parseInt(getTaskIdParam(param));
                TaskRepository.getInstance().claimTaskListReward(String.valueOf(taskid), Integer.parseInt(AppInfoUtil.getUserId()));
                break;
            }
            case "taskList": {
                TaskRepository.getInstance().loadTaskList(Integer.parseInt(AppInfoUtil.getUserId()));
                break;
            }
            case "getGoldCashInfo": {
                UserGoldRepository.getInstance().fetchUserGold();
                break;
            }
            case "exit": {
                // The activity is finished and then the whole process is stopped with exit code 0.
                ActivityHolder.activity.finish();
                System.exit(0);
                break;
            }
            case "signOut": {
                LifecycleManager.getInstance().signOut();
                break;
            }
            case "showNativeAd": {
                //展示信息流广告
                AdBannerSelectUtil.closeBannerAd(new JSONObject());
                NativeAdManager.INSTANCE.show();
                break;
            }
            case "closeNativeAd": {
                NativeAdManager.INSTANCE.close();
                break;
            }
            case "showBannerAd": {
                AdBannerSelectUtil.showBannerAd(getTypeParam(param), getViewNameParam(param));
                break;
            }
            case "closeBannerAd": {
                AdBannerSelectUtil.closeBannerAd(param);
                break;
            }
            case "copyLink": {
                reportEvent(TrackTypeEnum.copyDownloadUrl.getOrigin());
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the configured share URL with the user ID appended.
                sendIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.getSharedUrl() + AppInfoUtil.getUserId());
                sendIntent.setType("text/plain");
                Intent chooserIntent = Intent.createChooser(sendIntent, "Share Idiom Game");
                ActivityHolder.activity.startActivity(chooserIntent);
                break;
            }
            case "saveQRcode": {
                reportEvent(TrackTypeEnum.saveImage.getOrigin());
                PermissionUtil.saveQrCode();
                break;
            }
            case "albumList": {
                TaskRepository.getInstance().loadAlbumList(Integer.parseInt(AppInfoUtil.getUserId()));
                break;
            }
            case "joinQQGroup": {
                joinQQGroup(AppConfig.getQqJoinValue());
                break;
            }
            case "showVideoAd": {
                //判断点击间隔时间
                if (System.currentTimeMillis() - lastVideoAdTime < 1000L) {
                    return;
                }
                lastVideoAdTime = System.currentTimeMillis();
                // Parsed after the timestamp is updated, so a bad taskId still blocks requests for
                // the next second.
                int taskId = Integer.parseInt(getTaskIdParam(param));
                String viewId = param.optString("id");
                // Task 311 turns on the watch-again button. The "id" value becomes the reward ID,
                // and 0 makes VideoAdUtil use the task ID instead.
                VideoAdUtil.getInstance().showVideoAd("", eventName, taskId, HostUtils.toInt(viewId), taskId == 311);
                break;
            }
            case "showInsertAd": {
                new InterstitialAd().show();
                break;
            }
            case "showBigWheel": {
                BigWheelRepository.getInstance().loadBigWheel(Integer.parseInt(AppInfoUtil.getUserId()));
                break;
            }
            case "showRedEnvelopeList": {
                reportEvent(name);
                RedEnvelopeRepository.getInstance().loadRedEnvelopeList(Integer.parseInt(AppInfoUtil.getUserId()));
                break;
            }
            case "pushNewsList": {
                // The intent uses MainActivity.getInstance() as its context but is started from
                // the held activity.
                ActivityHolder.activity.startActivity(new Intent(MainActivity.getInstance(),
                        NewsActivity.class));
                break;
            }
            case "share": {
                ActivityHolder.activity.startActivity(new Intent(ActivityHolder.activity, ShareActivity.class));
                break;
            }
        }
    }

    public void onResume() {
        // Reached from JsBridge.onResume, so any feed ad is cleared and closed each time the app
        // resumes.
        NativeAdManager.INSTANCE.clear();
        NativeAdManager.INSTANCE.close();
    }

    /**
     * Two presses within 2000 ms exit the app. For example, presses at T and T+1500 exit. A second
     * press at T+2500 only shows the hint again and restarts the window.
     */
    public void onBackPressed() {
        //判断时间间隔
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            Toast.makeText(ActivityHolder.activity, "再按一次退出应用",
                    Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ActivityHolder.activity.finish();
            System.exit(0);
        }
    }

    public void onDestroy() {
        // Reached from JsBridge.destroy, and also from JsBridge.init right after the handler is
        // created.
        NativeAdManager.INSTANCE.destroy();
    }

    /**
     * 发起添加群流程。
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    public boolean joinQQGroup(String key) {
        // The key is appended as given to the end of a fixed, percent-encoded URI.
        Intent intent = new Intent();
        intent.setData(Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key
        ));
        try {
            ActivityHolder.activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastHelper.show(ActivityHolder.activity, "账号已自动复制,"
                    + "当前手Q不支持一键打开");
            WindowUtil.copyToClipboard(AppConfig.getQqGroupAccount());
            return false;
        }
    }

}

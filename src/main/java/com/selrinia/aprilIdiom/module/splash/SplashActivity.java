/*
 * Runs the launch screen, which gates all startup work on privacy consent and then on runtime
 * permissions. Without saved consent it only shows ProtocolAndPrivacyDialog; onAgree or the
 * already-agreed path in onCreate then starts tracking and the permission check. Every route out
 * of the permission check calls proceed, which calls fetchAudit. The audit callback copies server
 * settings into the static auditInfo and AppConfig, then initSplashAd either opens the main screen
 * or builds the splash ad view. proceed can be reached from both onRequestPermissionsResult and
 * onActivityResult, so fetchAudit may run more than once.
 */
package com.selrinia.aprilIdiom.module.splash;

import android.content.Intent;
import android.os.Bundle;

import ads.splash.SplashAdView;

import com.selrinia.apiutils.util.EncodeUtils;
import com.selrinia.aprilIdiom.R;
import com.selrinia.aprilIdiom.application.AppInitializer;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.dto.BaseDTO;
import com.selrinia.aprilIdiom.dto.HomeAuditDTO;
import com.selrinia.aprilIdiom.dto.HomeAuditDetailInfo;
import com.selrinia.aprilIdiom.dto.HomeAuditInfo;
import com.selrinia.aprilIdiom.privacy.consent.PrivacyConsent;
import com.selrinia.aprilIdiom.network.logReport.TrackTypeEnum;
import com.selrinia.aprilIdiom.network.logReport.LogReporter;
import com.selrinia.aprilIdiom.newapi.IdiomCommonApi;
import com.selrinia.aprilIdiom.uiwidget.dialog.privacy.ProtocolAndPrivacyDialog;
import com.selrinia.aprilIdiom.util.NavigationUtil;
import com.selrinia.aprilIdiom.util.PushHandler;
import com.selrinia.aprilIdiom.util.PermissionUtil;
import com.selrinia.aprilIdiom.util.AppInfoUtil;
import com.selrinia.aprilIdiom.util.AppConfig;
import com.selrinia.base.AppConstants;
import com.selrinia.base.manager.ActivityTracker;
import com.selrinia.base.manager.LifecycleManager;
import com.selrinia.push.message.PushMessage;
import com.selrinia.push.activity.PushReceiveActivity;
import com.selrinia.push.core.PushRegistrar;

import java.util.List;

import org.json.JSONException;

import reward.RewardGroupTracker;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 启动页
 */
public class SplashActivity extends PushReceiveActivity
        implements ProtocolAndPrivacyDialog.OnProtocolAndPrivacyDialogClickListener {
    /**
     * Static, so it is shared by every instance and outlives this activity; this class replaces it
     * only with non-null audit data.
     */
    public static HomeAuditInfo auditInfo = new HomeAuditInfo();
    /**
     * Created once by initSplashAd, and destroyed and cleared in onDestroy.
     */
    public SplashAdView splashAd;
    private ProtocolAndPrivacyDialog privacyDialog;

    /**
     * 检查并请求未授予的权限
     */
    private void checkAndRequestPermissions() {
        // A null result means nothing is missing; otherwise request code 1001 is used, which
        // onRequestPermissionsResult matches before calling proceed.
        String[] missingPerms = PermissionUtil.getMissingPermissions();
        if (missingPerms == null) {
            // 无需申请权限：进入下一步
            proceed();
        } else {
            PrivacyConsent.markPermissionRequested();
            PermissionUtil.requestPermissions(this, missingPerms, 1001);
        }
    }

    /**
     * 权限检查结束后继续
     */
    private void proceed() {
        // 无论是否完全授权，后续流程均继续
        fetchAudit();
    }

    /**
     * Reached only after consent, either from onCreate when consent is already stored or from
     * onAgree.
     */
    private void initTracking() {
        PushRegistrar.register(this);
        LogReporter.report(TrackTypeEnum.openNoDeviceId.getOrigin(), null);
    }

    @Override
    public void onPushReceived(PushMessage pushMessage) {
        new PushHandler().handle(pushMessage, false);
    }

    private void initSplashAd() {
        // When the splash is off, this opens the main screen and finishes; the return keeps an ad
        // view from being built on a finishing activity.
        if (!AppConfig.shouldShowSplash()) {
            NavigationUtil.startMain(this);
            finish();
            return;
        }
        // Guards against a second ad view when initSplashAd runs again, for example after
        // fetchAudit has run twice.
        if (splashAd == null) {
            splashAd = new SplashAdView(this, findViewById(R.id.splash_ad_container));
        }
    }

    public void fetchAudit() {
        // The OAID is encoded before it is sent; the literal second argument is passed as it
        // stands.
        String oaid = EncodeUtils.encode(AppInfoUtil.getOaid());
        IdiomCommonApi.getAudit(oaid, "test", new ResponseCallback<HomeAuditDTO>() {
            @Override
            public void onRequestSuccess(HomeAuditDTO homeAuditDTO) throws JSONException {
                // Config is applied first so that AppConfig.shouldShowSplash in initSplashAd sees
                // the values from this audit.
                applyAudit(homeAuditDTO);
                initSplashAd();
            }

            private void applyAudit(HomeAuditDTO homeAuditDTO) {
                // Any throwable is swallowed, so a failure part-way through leaves the earlier
                // setters applied and startup still continues to initSplashAd.
                try {
                    HomeAuditInfo homeAuditDTOData = homeAuditDTO.data;
                    // With no data, auditInfo and AppConfig keep their previous values.
                    if (homeAuditDTOData == null) {
                        return;
                    }
                    auditInfo = homeAuditDTOData;
                    AppConfig.setGameUrl(homeAuditDTOData.gameUrl);
                    AppConfig.setApiHost(homeAuditDTO.data.apiHost);
                    AppConfig.setSharedUrl(homeAuditDTO.data.sharedUrl);
                    AppConfig.setQqGroupAccount(homeAuditDTO.data.qqGroupAccount);
                    AppConfig.setQqJoinValue(homeAuditDTO.data.qqJoinValue);
                    applyAdSwitches(homeAuditDTO.data);

                    // Only a non-negative group is passed on, for example 0 or 2; a value such as
                    // -1 leaves the reward group unchanged.
                    int rewardGroup = homeAuditDTO.data.groupId;
                    if (rewardGroup >= 0) {
                        RewardGroupTracker.setGroup(rewardGroup, AppConstants.getInstance().getAD_CODE_ID_REWARD());
                    }
                } catch (Throwable ignored) {
                    //ignore;
                }
            }

            private void applyAdSwitches(HomeAuditInfo info) {
                // Only status 1 turns ads on; any other value stores false.
                boolean isOpen = info.status == 1;
                AppConfig.putBoolean("isShowAd", isOpen);
                List<HomeAuditDetailInfo> group = info.group;
                if (group == null) {
                    return;
                }

                // Writes one flag per entry keyed by adType, so adType 3 with adStatus 1 stores
                // "AdGroup3" as true; a repeated adType keeps the last entry's value.
                for (int i = 0; i < group.size(); i++) {
                    int adStatus = group.get(i).adStatus;
                    AppConfig.putBoolean("AdGroup" + group.get(i).adType, adStatus == 1);
                }
            }

            @Override
            public void onRequestError(BaseDTO baseDTO) {
                // A server-side error still moves on to the splash, so startup does not stall, but
                // none of the audit config is applied.
                super.onRequestError(baseDTO);
                initSplashAd();
            }

            @Override
            public void onFailure(Call<HomeAuditDTO> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
            }

            @Override
            public void onResponse(Call<HomeAuditDTO> call, Response<HomeAuditDTO> response) {
                super.onResponse(call, response);
            }

            @Override
            public void onNetworkFailure(Exception e) {
                // Reports the failure, then continues to the splash with whatever config is
                // already stored.
                LogReporter.report(TrackTypeEnum.networkFailure.getOrigin(), null);
                initSplashAd();
            }
        });
    }

    /**
     * 设置页返回后继续
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code, so returning from any launched screen triggers another audit
        // fetch.
        proceed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 如果不是根Activity 并且有Category为Launcher 说明是重复启动了 这里关掉当前这个新启动的实例
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        ActivityTracker.track(this);
        setContentView(R.layout.activity_splash);

        LifecycleManager.getInstance().add(this);

        // 未同意前：先弹出隐私对话框，不做权限与第三方初始化
        if (!PrivacyConsent.isAgreed()) {
            privacyDialog = new ProtocolAndPrivacyDialog(this);
            privacyDialog.setOnProtocolAndPrivacyDialogClickListener(this);
            privacyDialog.show();
        } else {
            initTracking();
            checkAndRequestPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != splashAd) {
            splashAd.destroy();
            splashAd = null;
        }
        // Dismissing here keeps the dialog window from outliving the activity.
        if (privacyDialog != null) {
            privacyDialog.dismiss();
        }
    }

    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues whatever grantResults holds, so denied permissions do not block startup.
        if (requestCode == 1001) {
            proceed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onAgree() {
        // 用户点击同意：写入授权，初始化，并继续权限与追踪
        PrivacyConsent.setAgreed();
        // SDKs are initialised only after consent is saved, and before the permission request and
        // tracking report that follow.
        AppInitializer.getInstance().initSdks();
        checkAndRequestPermissions();
        // 上报打开事件
        initTracking();
    }

    @Override
    public void onCancel() {
        // 不同意则关闭页面
        finish();
    }
}

/*
 * Starts the app's third-party SDKs from one lazily created singleton. initSdks runs them in a
 * fixed order: an OAID lookup when none is cached, then the base SDK, UMConfigure analytics and
 * push, WechatManager, channel tracking, SmAntiFraud and the MS setup driven by AppConstants. Only
 * initBaseSdk and the full UMConfigure init check PrivacyConsent themselves, so the other steps
 * rely on the caller having checked it. The SmAntiFraud option is built once and kept, so
 * getShumeiDeviceId and initShumei reuse it on repeated calls.
 */
package com.selrinia.aprilIdiom.application;

import com.ishumei.smantifraud.SmAntiFraud;
import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.privacy.consent.PrivacyConsent;
import com.selrinia.aprilIdiom.util.ChannelUtils;
import com.selrinia.aprilIdiom.util.HostUtils;
import com.selrinia.aprilIdiom.util.PushHandler;
import com.selrinia.aprilIdiom.util.device.NewOaidHelper;
import com.selrinia.aprilIdiom.util.push.PushSettings;
import com.selrinia.base.AppConstants;
import com.selrinia.base.BaseApplication;
import com.selrinia.base.HandlerProvider;
import com.selrinia.push.core.PushRegistrar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.volcengine.mobsecBiz.metasec.ml.a_2;

import sdk.base.BaseSdkInitializer;
import sdk.social.wechat.WechatManager;
import sdk.social.wechat.config.WechatConfig;

public class AppInitializer {

    /**
     * Created on the first getInstance call; the private constructor keeps this the only way to
     * get an instance.
     */
    private static AppInitializer instance;

    public static AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    private AppInitializer() {
    }

    private void initBaseSdk() {
        // Without privacy consent this step is skipped, and the base SDK stays uninitialized after
        // initSdks returns.
        if (PrivacyConsent.isAgreed()) {
            BaseSdkInitializer.init(MyApplication.getCurrentApplication());
        }
    }

    /**
     * 火山引擎加固
     */
    private void initMsSdk() {
        // Runs only when AppConstants enables it; appId, license and channel go into the builder,
        // and the built config is passed with the application context to the startup call.
        if (AppConstants.getInstance().getIS_USE_MS()) {
            String appId = AppConstants.getInstance().getMS_ID();
            String license = AppConstants.getInstance().getLICENSESTR();
            String channel = ChannelUtils.getChannel(MyApplication.getCurrentApplication());
            a_2 config = new a_2.a_3(appId, license, 99999)
                    .f(channel)
                    .c(message -> {})
                    .e();
            com.volcengine.mobsecBiz.metasec.ml.c_2.b(MyApplication.getCurrentApplication().getApplicationContext(), config);
        }
    }

    private void initOaid() {
        // The result callback does nothing with the id; initSdks calls this only when
        // NewOaidHelper.getOaid() is empty.
        new NewOaidHelper(oaid -> {}, "msaoaidsec").getDeviceIds(MyApplication.getCurrentApplication());
    }

    private void initUmeng() {
        String channel = ChannelUtils.getChannel(MyApplication.getCurrentApplication().getApplicationContext());
        // preInit and the two settings below run whether or not consent was given; the full init
        // waits for PrivacyConsent.
        UMConfigure.preInit(MyApplication.getCurrentApplication().getApplicationContext(), AppConstants.getInstance().getUMENG_APP_ID(), channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setLogEnabled(true);
        if (PrivacyConsent.isAgreed()) {
            // Full init and push registration run on a new thread, so initUmeng returns before
            // they finish; push registration always follows UMConfigure.init within that thread.
            new Thread(() -> {
                UMConfigure.init(MyApplication.getCurrentApplication().getApplicationContext(),
                        AppConstants.getInstance().getUMENG_APP_ID(),
                        channel,
                        UMConfigure.DEVICE_TYPE_PHONE,
                        AppConstants.getInstance().getUMENG_PUSH_MESSAGE_SECRET());
                PushRegistrar.register(MyApplication.getCurrentApplication().getApplicationContext(), PushSettings.getConfig(), new PushHandler());
            }).start();
        }
    }

    private void initWechat() {
        WechatManager wechatManager = WechatManager.INSTANCE;
        wechatManager.init(BaseApplication.getApplication(), new WechatConfig(AppConstants.getInstance().getWX_APP_ID(), AppConstants.getInstance().getWX_APP_SECRET()));
        wechatManager.setHandler(HandlerProvider.INSTANCE.getHandler());
    }

    /**
     * Returns an empty string when SmAntiFraud.create reports failure; on success the id is logged
     * before it is returned.
     */
    public String getShumeiDeviceId() {
        if (initShumei()) {
            String deviceId = SmAntiFraud.getDeviceId();
            LogUtil.i("shumei ----------" + deviceId);
            return deviceId;
        }
        return "";
    }


    /**
     * Built lazily by initShumei and reused afterwards, so AppConstants values read after the
     * first call are not applied.
     */
    private SmAntiFraud.SmOption shumeiOption;

    public boolean initShumei() {
        if (shumeiOption == null) {
            shumeiOption = new SmAntiFraud.SmOption();
            shumeiOption.setOrganization(AppConstants.getInstance().getSHUMEI_ORGAN());
            shumeiOption.setAppId(AppConstants.getInstance().getSHUMEI_APP_ID());
            shumeiOption.setPublicKey(AppConstants.getInstance().getSM_PUBLIC_KEY());
        }
        // create is called on every initShumei call, even when the option already exists, and its
        // boolean becomes the return value.
        return SmAntiFraud.create(MyApplication.getCurrentApplication(), shumeiOption);
    }

    /**
     * MyApplication calls this only in the main process and only after privacy consent.
     */
    public void initSdks() {
        //初始化oaid
        if (HostUtils.isEmpty(NewOaidHelper.getOaid())) {
            initOaid();
        }
        //初始化基础sdk
        initBaseSdk();
        //初始化友盟
        initUmeng();
        //初始化微信
        initWechat();
        tracking.channel.ChannelTracker.getInstance().init();
        //初始化数美
        initShumei();
        //初始化火山加固
        initMsSdk();
    }
}

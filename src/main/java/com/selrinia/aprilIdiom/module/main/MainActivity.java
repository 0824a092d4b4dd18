/*
 * Launcher screen that extends the game activity and decides how the game is shown. As the task
 * root, it reports app open and then takes one of two paths. It either opens the launch parameter
 * from StartupUtil in a web view, or it fetches a versioned index file on a background thread,
 * builds cdnGameUrl from its index.js entry and loads a native game view on the UI thread. It also
 * initializes JsBridge, checks for upgrades, may start guest login and runs the risk check. A
 * static instance lets other code reach the running screen, and onDestroy releases the game,
 * reports exit, flushes DataReporter and tears down JsBridge for that instance only.
 */
package com.selrinia.aprilIdiom.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.selrinia.apiutils.util.ConfigUtil;
import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.gamecore.DefaultGameCallback;
import com.selrinia.aprilIdiom.gamecore.loader.api.GameCallback;
import com.selrinia.aprilIdiom.gamecore.loader.api.GameView;
import com.selrinia.aprilIdiom.gamecore.loader.impl.ActivityGameView;
import com.selrinia.aprilIdiom.application.YsdkManager;
import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.dto.AppUpGradeDto;
import com.selrinia.aprilIdiom.module.game.GameActivity;
import com.selrinia.aprilIdiom.module.splash.SplashActivity;
import com.selrinia.aprilIdiom.module.webview.CommonWebView;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.network.logReport.AdReportLogger;
import com.selrinia.aprilIdiom.network.logReport.LogReporter;
import com.selrinia.aprilIdiom.network.logReport.TrackTypeEnum;
import com.selrinia.aprilIdiom.newapi.IdiomCommonApi;
import com.selrinia.aprilIdiom.util.ActivityHolder;
import com.selrinia.aprilIdiom.util.FirstFocusTask;
import com.selrinia.aprilIdiom.util.HttpUtil;
import com.selrinia.aprilIdiom.util.JsonUtil;
import com.selrinia.aprilIdiom.util.NavigationUtil;
import com.selrinia.aprilIdiom.util.StartupUtil;
import com.selrinia.aprilIdiom.util.UpgradeHelper;
import com.selrinia.aprilIdiom.util.VersionUtil;
import com.selrinia.aprilIdiom.util.ViewUtil;
import com.selrinia.base.AppConstants;
import com.selrinia.base.BaseApplication;
import com.selrinia.datareporter.core.DataReporter;

import app.sdk.JsBridge;

import org.json.JSONObject;

public class MainActivity extends GameActivity {

    //每次更新版本记得对index的版本号进行更新
    public static String appPrefix = "mg";
    /**
     * Part of the index file name: with 8, the request goes to cdnBaseUrl plus index-8.json,
     * followed by a time query.
     */
    public static int indexVersion = 8;
    public static String cdnBaseUrl = "https://cdn.game.farmstudio.example/farmGame/ydyncV3/";

    /**
     * Filled by the background index fetch before loadGameView(false) runs; it stays empty on the
     * web view path.
     */
    public static String cdnGameUrl = "";

    /**
     * Set in onCreate only by the task-root instance, and cleared in finish only by that same
     * instance.
     */
    private static MainActivity instance;

    /**
     * 启动时传入的参数
     */
    private String launchParam;
    /**
     * 是否使用WebView打开传过来的URL
     */
    private boolean useWebView;

    private GameView gameLoader = null;
    private GameCallback gameCallback = null;

    /**
     * True once the native game view exists; every gameLoader call is guarded by it, because
     * gameLoader stays null on the web view path.
     */
    boolean localGameStarted = false;

    private boolean firstFocus = true;

    private void checkAppUpgrade() {
        // Upgrade data goes to the installer only when both the response and its data are
        // non-null; any exception from installing is logged and dropped.
        IdiomCommonApi.appUpgrade("1", new ResponseCallback<AppUpGradeDto>() {
            @Override
            public void onRequestSuccess(AppUpGradeDto appUpGradeDto) {
                try {
                    if (appUpGradeDto != null && appUpGradeDto.getData() != null) {
                        UpgradeHelper.Installer.install(BaseApplication.getApp(), appUpGradeDto.getData());
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable(e);
                }
            }
        });
    }

    public static void hideGameView() {
        // Does nothing when no main screen is registered or it has no game view.
        if (instance != null && instance.gameView != null) {
            ViewUtil.hide(instance.gameView);
        }
    }

    public static MainActivity getInstance() {
        return instance;
    }

    private void initWebView(CommonWebView webView) {
        // Opens launchParam through NavigationUtil, then exposes a NativeBridge to page scripts
        // under the name nativeApi.
        NavigationUtil.openWebView(this, launchParam, "", true);

        // 注册JSBridge
        webView.addJavascriptInterface(new NativeBridge(), "nativeApi");
    }

    @Override
    public void handleBackPress() {
        JsBridge.onBackPressed();
    }

    public void buildGameUrl(){
        gameUrl = "https://cdn.gamestudio.example/resource/review_gameV1.2.0/client/index.html?platform=&channel=&entry=android_app&ver="+ VersionUtil.getVersionName();
    }

    @Override
    public void finish() {
        // Clears the static reference only when it points at this activity, so closing a duplicate
        // copy never clears the running screen's reference.
        if (instance == this) {
            instance = null;
        }

        super.finish();
    }

    public void loadGameView(boolean withWebview){
        if (withWebview) {
            CommonWebView webView = new CommonWebView(this);
            // Posting defers bridge setup to a later UI message, after the web view has been added
            // to the container.
            gameContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            //注册jsbridge
            webView.post(() -> initWebView(webView));
        } else {
            gameCallback = new DefaultGameCallback(BaseApplication.getApp());
            gameLoader = new ActivityGameView(this);
            gameLoader.setCallback(gameCallback);
            gameLoader.setParam("localize", "false");
            // The URL set here is whatever the background index fetch stored in cdnGameUrl.
            gameLoader.setParam("gameUrl", cdnGameUrl);
            gameLoader.setMode(3);

            View gameView = gameLoader.getView();
            gameContainer.addView(gameView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            localGameStarted = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Not being the task root means another instance is already running. super.onCreate must
        // still be called before finish, and ActivityHolder is restored afterwards because the
        // parent onCreate overwrites it with this copy.
        if (!isTaskRoot()) {
            // 首页已在运行：这个副本也要调 super.onCreate，再关掉；ActivityHolder 仍指向运行中的首页
            Activity running = ActivityHolder.activity;
            super.onCreate(savedInstanceState);
            ActivityHolder.activity = running;
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        instance = this;
        ActivityHolder.activity = this;

        LogReporter.report(TrackTypeEnum.openApp.getOrigin(), null);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // A non-empty launch parameter selects the web view path; a null or empty one falls
        // through to the native game.
        if (StartupUtil.getLaunchParam() != null && !StartupUtil.getLaunchParam().equals("")) {
            launchParam = StartupUtil.getLaunchParam();
            useWebView = true;
        } else {
            String gameName = ConfigUtil.getConfig("GameName");
            if(!TextUtils.isEmpty(gameName)){
                // A configured GameName replaces the ydyncV3 segment of cdnBaseUrl, so the index
                // is fetched from that game's folder.
                cdnBaseUrl = cdnBaseUrl.replace("ydyncV3", gameName);
            }

            LogUtil.info("MainActivity", "gameUrl:" + cdnBaseUrl);
            // 游戏索引在后台线程取，不卡住主线程；取到后回主线程加载游戏
            new Thread(() -> {
                // The time query makes every request URL unique, so caches do not serve an older
                // index.
                String indexContent = HttpUtil.get(cdnBaseUrl + "index-" + MainActivity.indexVersion + ".json?v=" + System.currentTimeMillis());
                JSONObject indexJson = JsonUtil.parse(indexContent);

                // Written on the background thread before the UI task is posted, so loadGameView
                // on the UI thread reads the new value.
                cdnGameUrl = cdnBaseUrl + JsonUtil.getString(indexJson, "index.js");
                runOnUiThread(() -> {
                    // The fetch can outlast the activity; this check keeps a destroyed activity
                    // from adding views.
                    if (!isDestroyed()) {
                        loadGameView(false);
                    }
                });
            }).start();

            useWebView = false;
        }

        // Only the web view path loads here; the native path loads from the background callback
        // above.
        if (useWebView) {
            loadGameView(useWebView);
        }

        JsBridge.init();

        checkAppUpgrade();

        // SplashActivity.auditInfo is static data that must already be non-null when this runs.
        if (SplashActivity.auditInfo.isAntiAddiction == 1) {
            //初始化防沉迷
            YsdkManager.guestLogin();
        }

        //风控
        AdReportLogger.runRiskCheck(this,"","");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance != null && instance != this) {
            // 另一个首页在运行（这是 onCreate 里关掉的副本）：共用的 bridge 和退出上报归它
            return;
        }

        // gameLoader exists only when localGameStarted is true, so release is skipped on the web
        // view path.
        if (localGameStarted) {
            gameLoader.release();
        }
        LogReporter.report(TrackTypeEnum.exitApp.getOrigin(), null);
        DataReporter.flush();
        JsBridge.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (localGameStarted) {
            gameLoader.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (localGameStarted) {
            gameLoader.onResume();
        }
        // JsBridge is resumed on every resume, on both the web view and the native path.
        JsBridge.onResume();
        LogUtil.debug("AppConstants", "main:" + AppConstants.getInstance().getAPP_ID());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //只执行一次
        if (firstFocus && hasFocus) {
            firstFocus = false;
            FirstFocusTask.run();
        }
    }
}

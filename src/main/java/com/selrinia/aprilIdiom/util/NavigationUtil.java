/*
 * Starts app screens with explicit intents. The main screen is opened either carrying the
 * launching intent's data or reset to the top of the stack. The web view screen gets url, title
 * and isStopUrl extras.
 */
package com.selrinia.aprilIdiom.util;

import android.app.Activity;
import android.content.Intent;

import com.selrinia.aprilIdiom.module.main.MainActivity;
import com.selrinia.aprilIdiom.module.webview.WebViewActivity;

/**
 * 页面跳转
 */
public class NavigationUtil {

    /**
     * 进入首页；启动页收到的链接（?url=，见 StartupUtil）一并带过去
     */
    public static void startMain(Activity activity) {
        // When the launching intent has no data, null is passed on and the main screen receives
        // none.
        activity.startActivity(new Intent(activity, MainActivity.class).setData(activity.getIntent().getData()));
    }

    /**
     * 回到首页：清掉首页之上的页面
     */
    public static void startHome(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP finishes the pages above an existing MainActivity instead of stacking another
        // one on them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void openWebView(Activity activity, String url, String title, boolean isStopUrl) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isStopUrl", isStopUrl);
        activity.startActivity(intent);
    }
}

/*
 * Static helpers around YSDKApi for guest login, login-record checks, logout and the dialogs of
 * the anti-addiction flow. initYsdk turns on debug and anti-addiction logging, initializes YSDKApi
 * and registers one YsdkListener for both callback kinds, which then calls back into this class.
 * Dialogs attach to MainActivity.getInstance() as it is when they are shown. The popupShowing flag
 * is shared by all three popup kinds, so one anti-addiction popup is open at a time, and each
 * popup that is shown is reported to YSDKApi with its display time.
 */
package com.selrinia.aprilIdiom.application;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.R;
import com.selrinia.aprilIdiom.module.main.MainActivity;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YsdkManager {
    /**
     * Passed to YSDKApi.init in initYsdk.
     */
    private static boolean isDebug = true;
    /**
     * Both listener fields hold the same YsdkListener after initYsdk and are null before it runs.
     */
    public static UserListener userListener;//登录监听器
    public static AntiAddictListener antiAddictListener;//防沉迷监听器

    /**
     * 登录成功后，检测YSDK侧的最近一次登录记录
     */
    public static void checkLoginRecord() {

        //返回本地最近一次登录信息（包括登陆态，票据以及用户帐号等）
        UserLoginRet ret = new UserLoginRet();
        // getLoginRecord fills the passed object, so ret holds the stored record after this call.
        YSDKApi.getLoginRecord(ret);

        LogUtil.logWithTag("==[YSDKMgr", "flag: " + ret.flag);
        LogUtil.logWithTag("==[YSDKMgr", "platform: " + ret.platform);
        LogUtil.logWithTag("==[YSDKMgr", "ret.toString: " + ret.toString());

        // A nonzero ret leads to showRealNameDialog(false), which also starts a guest login before
        // showing the dialog.
        if (ret.ret != 0) {
            showRealNameDialog(false);
        }

    }

    public static void guestLogin() {
        // initYsdk runs on each guestLogin, so a new listener is created and registered every
        // time.
        initYsdk();
        YSDKApi.login(ePlatform.Guest);
    }

    //初始化YSDK接口
    public static void initYsdk() {
        LogUtil.logWithTag("==[YSDKMgr", "init: ");
        //防沉迷日志开关，release版本不要打开
        YSDKApi.setAntiAddictLogEnable(true);
        YSDKApi.init(isDebug);

        YsdkListener listener = new YsdkListener();
        userListener = listener;
        antiAddictListener = listener;
        YSDKApi.setUserListener(userListener);
        YSDKApi.setAntiAddictListener(antiAddictListener);
    }

    //防沉迷弹框是否正在展示
    public static boolean popupShowing = false;

    /**
     * 展示防沉迷弹框
     */
    public static void showAntiAddictPopup(AntiAddictRet ret) {
        // 弹框挂在此刻的首页上（首页重建后是新的那个）
        MainActivity activity = MainActivity.getInstance();
        // Type 1 shows a dialog whose button only clears popupShowing; type 2's button logs out
        // and exits the process; type 3 loads ret.url into a popup the user closes; any other type
        // shows nothing and leaves popupShowing as it was.
        switch (ret.type) {
            case 1: {
                // While any popup is open, a new notice of any type is dropped, not queued, and is
                // not reported.
                if (!popupShowing) {
                    popupShowing = true;
                    new AlertDialog.Builder(activity)
                            .setTitle(ret.title)
                            .setMessage(ret.content)
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    popupShowing = false;
                                }
                            })
                            .setCancelable(false)
                            .show();
                    //填写反防沉迷弹框展示时间
                    long timestamp = System.currentTimeMillis();
                    // Reported right after show, with the current wall-clock time in milliseconds.
                    YSDKApi.reportAntiAddictExecute(ret, timestamp);
                }
                break;
            }
            case 2: {
                if (!popupShowing) {
                    popupShowing = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(ret.title);
                    builder.setMessage(ret.content);
                    builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //游戏需在此退出
                            logout();
                            // Logout is requested and the flag cleared before System.exit(0) ends
                            // the process.
                            popupShowing = false;
                            System.exit(0);
                        }
                    });
                    builder.setCancelable(false);
                    builder.show();
                    //填写反防沉迷弹框展示时间
                    long timestamp = System.currentTimeMillis();
                    YSDKApi.reportAntiAddictExecute(ret, timestamp);
                }
                break;
            }
            case 3: {
                if (!popupShowing) {
                    popupShowing = true;
                    //允许用户继续游戏，打开网页展示弹框信息, 不需要等待用户反馈
                    //可以使用Webview直接显示在游戏中
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View popWindowWeb = inflater.inflate(R.layout.pop_window_web_layout, null);
                    WebView webView = popWindowWeb.findViewById(R.id.pop_window_webview);
                    webView.getSettings().setJavaScriptEnabled(true); // 支持js
                    webView.setWebViewClient(new WebViewClient()); // 在当前的webview中跳转到新的url
                    webView.loadUrl(ret.url);
                    // PopupWindow sizes are in pixels, so this is 1000 by 1000 pixels whatever the
                    // screen density.
                    final PopupWindow popupWindow = new PopupWindow(popWindowWeb, 1000, 1000);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    Button closeButton = popWindowWeb.findViewById(R.id.pop_window_close);
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only this button clears popupShowing; outside touches do not dismiss
                            // the popup, as set above.
                            popupWindow.dismiss();
                            popupShowing = false;
                        }
                    });
                    popupWindow.showAtLocation(popWindowWeb, Gravity.CENTER, 0, 0);
                    //填写反防沉迷弹框展示时间
                    long timestamp = System.currentTimeMillis();
                    YSDKApi.reportAntiAddictExecute(ret, timestamp);
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * 展示实名认证弹框
     */
    public static void showRealNameDialog(boolean isLogin) {
        // checkLoginRecord passes false, so a guest login starts first; the listener passes true
        // because its calls already come from a login result.
        if (!isLogin) {
            YSDKApi.login(ePlatform.Guest);
        }
        MainActivity activity = MainActivity.getInstance();
        // The dialog is built inside runOnUiThread, so this method can be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("实名认证提醒");
                builder.setMessage(
                        "\u6839\u636e\u56fd\u5bb6\u9632\u6c89\u8ff7\u901a\u77e5\u7684\u76f8\u5173\u8981\u6c42\uff0c\u6240\u6709\u7528\u6237\u5fc5\u987b\u4f7f\u7528\u771f\u5b9e\u6709\u6548\u8eab\u4efd\u4fe1\u606f\u8fdb\u884c\u5b9e\u540d\u8ba4\u8bc1\uff0c\u5efa\u8bae\u60a8\u5b8c\u6210\u8ba4\u8bc1\u518d\u8fdb\u884c\u6e38\u620f\u3002");
                builder.setCancelable(false);      //点击对话框以外的区域是否让对话框消失
                // The dialog is not cancelable, so the user must either start a guest login again
                // here or end the process with the neutral button.
                builder.setPositiveButton(
                        "\u524d\u5f80\u8ba4\u8bc1",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                YSDKApi.login(ePlatform.Guest);
                            }
                        });

                builder.setNeutralButton(
                        "\u9000\u51fa\u6e38\u620f",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                System.exit(0);
                            }
                        });

                builder.show();

            }
        });


    }


    public static void logout() {
        YSDKApi.logout();
    }
}

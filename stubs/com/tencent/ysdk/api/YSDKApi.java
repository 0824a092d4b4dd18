// Stand-in for Tencent YSDK (login + anti-addiction service; not on Maven Central, its server can't be had).
// A guest login succeeds at once and answers through the UserListener (flag 0); the notify* methods deliver what the
// service would push (login results, relation, wake-up, login-limit and time-limit notices) to the set listeners, on
// the main thread, as YSDK does.
package com.tencent.ysdk.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

public class YSDKApi {
    private static boolean logEnabled;
    private static UserListener userListener;
    private static AntiAddictListener antiAddictListener;
    /** The last successful login (null: none, or logged out). */
    private static UserLoginRet loginRecord;

    public static void init(boolean debug) {
        log("init debug=" + debug);
    }

    public static void setAntiAddictLogEnable(boolean enable) {
        logEnabled = enable;
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        ret.platform = platform;
        ret.loginType = 1;
        ret.msg = "success";
        notifyLogin(ret);
    }

    public static void logout() {
        log("logout");
        loginRecord = null;
    }

    /** Fills ret with the last successful login; ret/flag -1 when there is none. */
    public static void getLoginRecord(UserLoginRet ret) {
        UserLoginRet record = loginRecord;
        if (record == null) {
            ret.flag = -1;
            ret.ret = -1;
            ret.msg = "no login record";
            return;
        }
        ret.flag = record.flag;
        ret.ret = record.ret;
        ret.msg = record.msg;
        ret.platform = record.platform;
        ret.loginType = record.loginType;
    }

    public static void setAntiAddictGameStart() {
        log("game time starts");
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long timestamp) {
        log("notice shown at " + timestamp + ": " + ret);
    }

    // ---- what the service pushes ----

    public static void notifyLogin(UserLoginRet ret) {
        if (ret.flag == 0) {
            loginRecord = ret;
        }
        post(() -> {
            if (userListener != null) {
                userListener.OnLoginNotify(ret);
            }
        });
    }

    public static void notifyRelation(UserRelationRet ret) {
        post(() -> {
            if (userListener != null) {
                userListener.OnRelationNotify(ret);
            }
        });
    }

    public static void notifyWakeup(WakeupRet ret) {
        post(() -> {
            if (userListener != null) {
                userListener.OnWakeupNotify(ret);
            }
        });
    }

    public static void notifyLoginLimit(AntiAddictRet ret) {
        post(() -> {
            if (antiAddictListener != null) {
                antiAddictListener.onLoginLimitNotify(ret);
            }
        });
    }

    public static void notifyTimeLimit(AntiAddictRet ret) {
        post(() -> {
            if (antiAddictListener != null) {
                antiAddictListener.onTimeLimitNotify(ret);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void log(String msg) {
        if (logEnabled) {
            Log.i("YSDK", msg);
        }
    }
}

package sdk.base;

import android.app.Application;

import app.sdk.BuglyManager;

/**
 * 基础 SDK 初始化（需隐私授权后调用）
 */
public class BaseSdkInitializer {

    /** Bugly replaces the process's crash handler and keeps threads: it is started once per process. */
    private static boolean buglyStarted;

    public static synchronized void init(Application application) {
        if (!buglyStarted) {
            buglyStarted = true;
            BuglyManager.initBugly(application);
        }
    }
}

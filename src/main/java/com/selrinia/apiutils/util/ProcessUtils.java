/*
 * Tells whether the current process is the app's main one.
 */
package com.selrinia.apiutils.util;

import android.app.Application;
import android.os.Build;

import com.selrinia.base.BaseApplication;

public class ProcessUtils {

    /**
     * 当前进程名与包名相同即为主进程
     */
    public static boolean isMainProcess() {
        Application app = BaseApplication.getInstance();
        // Application.getProcessName exists only from API 28 (P). Below that, or with no
        // application yet, the answer is true.
        if (app == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return true;
        }
        String name = Application.getProcessName();
        return name == null || name.equals(app.getPackageName());
    }
}

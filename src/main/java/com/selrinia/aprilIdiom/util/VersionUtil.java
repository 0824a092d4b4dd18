/*
 * Reads the installed package's version name and code from the package manager of the application
 * that BaseApplication holds, giving "" or 0 when the package can't be found.
 */
package com.selrinia.aprilIdiom.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.selrinia.base.BaseApplication;

/**
 * 当前安装包的版本信息
 */
public class VersionUtil {

    private static PackageInfo packageInfo() throws PackageManager.NameNotFoundException {
        return BaseApplication.getApp().getPackageManager()
                .getPackageInfo(BaseApplication.getApp().getPackageName(), 0);
    }

    public static String getVersionName() {
        try {
            return packageInfo().versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode() {
        try {
            // The long version code is cast to int, so only its low 32 bits are kept; the upgrade
            // check compares against this int.
            return (int) PackageInfoCompat.getLongVersionCode(packageInfo());
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

/*
 * Compares the server's version code with the installed one and, only when the server's is higher,
 * opens its download address with the system view action.
 */
package com.selrinia.aprilIdiom.util;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.dto.AppUpGradeInfo;

/**
 * 版本升级
 */
public class UpgradeHelper {

    public static class Installer {

        /**
         * 服务端版本比当前安装包新时，打开下载地址引导用户安装
         */
        public static void install(Application app, AppUpGradeInfo data) {
            int current = VersionUtil.getVersionCode();
            LogUtil.info("UpgradeHelper", "server:" + data.versionCode + " current:" + current);
            // Equal or lower codes stop here; e.g. server 12 against installed 12 opens nothing.
            if (data.versionCode <= current) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.downloadUrl));
            // Needed because the start comes from an Application context, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }
    }
}

/*
 * Logs the first focus, then calls DataReporter.flush to send what was queued at startup.
 */
package com.selrinia.aprilIdiom.util;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.datareporter.core.DataReporter;

/**
 * 游戏页第一次获得焦点（首屏已展示）时执行一次
 */
public class FirstFocusTask {

    public static void run() {
        LogUtil.info("FirstFocusTask", "first focus");
        // 首屏展示后发送启动时排队的上报（openApp 等）
        DataReporter.flush();
    }
}

/*
 * Reports each push message as a show or click event through LogReporter. For a click whose
 * message has a url, it then opens that url in the web view on the current activity.
 */
package com.selrinia.aprilIdiom.util;

import android.app.Activity;
import android.text.TextUtils;

import com.selrinia.aprilIdiom.network.logReport.LogReporter;
import com.selrinia.aprilIdiom.network.logReport.TrackTypeEnum;
import com.selrinia.base.manager.ActivityTracker;
import com.selrinia.push.message.PushMessage;

import org.json.JSONObject;

/**
 * 推送消息处理：上报展示/点击，点击后打开消息带的链接
 */
public class PushHandler {

    /**
     * @param isShow true: the notification was shown; false: the user opened it
     */
    public void handle(PushMessage message, boolean isShow) {
        if (message == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("msgId", message.msgId);
            json.put("title", message.title);
        } catch (Exception ignore) {
        }
        LogReporter.report((isShow ? TrackTypeEnum.showNotification : TrackTypeEnum.clickNotification).getOrigin(), json);
        if (isShow || TextUtils.isEmpty(message.url)) {
            return;
        }
        Activity activity = ActivityTracker.current();
        // With no current activity the click is still reported, but nothing opens.
        if (activity != null) {
            NavigationUtil.openWebView(activity, message.url, message.title, false);
        }
    }
}

/*
 * Base screen for push clicks. At creation and on each new intent it reads the push_message extra
 * and parses its JSON into a PushMessage. It then tracks itself in ActivityTracker and passes the
 * message to the subclass's onPushReceived.
 */
package com.selrinia.push.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.base.manager.ActivityTracker;
import com.selrinia.push.message.PushMessage;

import org.json.JSONObject;

/**
 * 接收推送点击的页面：打开页面的 intent 带有推送消息（extra "push_message"，JSON）时交给 onPushReceived
 */
public abstract class PushReceiveActivity extends AppCompatActivity {

    public static final String EXTRA_PUSH_MESSAGE = "push_message";

    public abstract void onPushReceived(PushMessage pushMessage);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handlePush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePush(intent);
    }

    private void handlePush(Intent intent) {
        // A null intent or a missing or empty extra returns quietly here, so ordinary launches
        // skip push handling.
        String body = intent == null ? null : intent.getStringExtra(EXTRA_PUSH_MESSAGE);
        if (TextUtils.isEmpty(body)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            PushMessage message = new PushMessage();
            // optString gives an empty string for an absent key, so missing fields reach the
            // subclass as "" rather than null.
            message.msgId = json.optString("msgId");
            message.title = json.optString("title");
            message.content = json.optString("content");
            message.url = json.optString("url");
            // 推送打开的就是当前页面，处理消息时从这里跳转
            ActivityTracker.track(this);
            onPushReceived(message);
        } catch (Exception e) {
            // Malformed JSON, or an exception thrown inside onPushReceived, is logged and
            // swallowed, and the screen keeps running.
            LogUtil.logThrowable(e);
        }
    }
}

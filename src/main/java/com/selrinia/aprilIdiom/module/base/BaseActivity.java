/*
 * Common parent activity for the app's screens, built on the shared base library activity. It
 * filters touch input so that only the first pointer reaches views, and it swallows a second
 * ACTION_DOWN that comes within 100 ms of the last accepted one, unless a subclass overrides
 * allowMultiTouch. It keeps at most one progress dialog: every showProgressLoading overload
 * funnels into the two-argument form, which replaces any showing dialog, and
 * dismissProgressLoading closes it. Through finish it can also start the home screen before
 * closing, when the starting intent asked for that.
 */
package com.selrinia.aprilIdiom.module.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mia.commons.widget.CommonHeader;
import com.selrinia.aprilIdiom.R;
import com.selrinia.aprilIdiom.uiwidget.dialog.MYProgressDialog;
import com.selrinia.aprilIdiom.util.NavigationUtil;

/**
 * @Description: 统一父类activity
 */
public abstract class BaseActivity extends com.selrinia.base.base.BaseActivity {

    /**
     * Boolean intent extra read by finish; when it is true, the home screen is started before this
     * activity closes.
     */
    public static final String EXTRA_START_HOME_WHEN_FINISH = "start_home_when_finish";
    public static final int SETTING_REQUEST_CODE = 1002;

    // 加载进度条
    private MYProgressDialog mProgressDialog;

    /**
     * Elapsed-realtime timestamp of the last ACTION_DOWN that was let through; it starts at 0, so
     * the first tap passes the 100 ms check.
     */
    private long mLastActionDownTime;

    protected CommonHeader mHeader;

    public void dismissProgressLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // An action index other than 0 belongs to a secondary pointer; returning true marks the
        // event as consumed without delivering it, so extra fingers do nothing.
        if (!allowMultiTouch() && event.getActionIndex() != 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 防连点
            long interval = SystemClock.elapsedRealtime() - mLastActionDownTime;
            // Example: downs at 1000 ms and 1060 ms give an interval of 60, so the second is
            // dropped and the stored time stays 1000; a down at 1120 then passes with an interval
            // of 120.
            if (!allowMultiTouch() && interval < 100) {
                return true;
            }
            mLastActionDownTime = SystemClock.elapsedRealtime();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        Intent intent = getIntent();
        // A null intent counts as not asking for home.
        boolean needStartHome = intent != null && intent.getBooleanExtra(EXTRA_START_HOME_WHEN_FINISH, false);
        if (needStartHome) {
            NavigationUtil.startHome(this);
        }
        super.finish();
    }

    @Override
    public Resources getResources() {
        // Each call applies a fresh default Configuration to the resources, so user settings such
        // as font scale do not reach views; a failure during the update is only printed, and the
        // resources are returned anyway.
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        try {
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resources;
    }

    public void initTitleBar() {
        // The current layout must contain a CommonHeader with id commonHeader before this is
        // called; its left button closes the screen through finish, so the home-on-finish extra
        // still applies.
        mHeader = findViewById(R.id.commonHeader);
        mHeader.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // An exception while saving state is printed and swallowed, so the activity carries on
        // instead of crashing.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressLoading() {
        showProgressLoading(true);
    }

    public void showProgressLoading(int resId) {
        showProgressLoading(getString(resId));
    }

    public void showProgressLoading(String msg) {
        showProgressLoading(msg, true);
    }

    public void showProgressLoading(boolean cancel) {
        showProgressLoading(null, cancel);
    }

    public void showProgressLoading(String msg, boolean cancel) {
        // A showing dialog is dismissed and replaced, so two calls in a row leave one dialog, not
        // two.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        mProgressDialog = new MYProgressDialog(this);
        mProgressDialog.setCancelable(cancel);
        // A null message, as passed by the no-argument and boolean overloads, leaves the message
        // unset.
        if (msg != null) {
            mProgressDialog.setMessage(msg);
        }

        mProgressDialog.show();
    }

    /**
     * Subclasses return true to receive secondary pointers and rapid repeated taps in
     * dispatchTouchEvent.
     */
    protected boolean allowMultiTouch() {
        return false;
    }

    public boolean translucentStatusBar() {
        return false;
    }
}

/*
 * Shows a web page whose URL comes from either a deep-link query parameter or an intent extra. The
 * page is loaded into this activity's container through the singleton WebViewController, and the
 * activity then registers itself as the controller's host. Back handling first walks the web
 * history and only then closes the activity. The isStopUrl extra hides the header and stops the
 * activity from closing when the history is empty. onDestroy destroys the shared controller.
 */
package com.selrinia.aprilIdiom.module.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.selrinia.aprilIdiom.R;
import com.selrinia.aprilIdiom.module.base.BaseActivity;

/**
 * @Description 网页展示页面, 需要提供加载的URL以及标题
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener, WebViewHost {

    private String url;
    private String title;
    private ProgressBar progressBar;
    private ViewGroup container;
    private boolean isInitialized = false;
    /**
     * Set from the isStopUrl extra; when true, back at the start of history does nothing.
     */
    private boolean stopUrl;
    private boolean onlyShowInfo = false;
    private Activity activity;

    @Override
    protected boolean allowMultiTouch() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        activity = this;
        initView();

        // Must run after initView, because it uses mHeader and container; it can hide the header
        // that initView has just made visible.
        loadUrlFromIntent();
    }

    /**
     * 初始化动作. 如,获取url参数等
     */
    private void loadUrlFromIntent() {
        Intent intent = getIntent();
        stopUrl = intent.getBooleanExtra("isStopUrl", false);
        if (intent.getBooleanExtra("isStopUrl", false)) {
            mHeader.setVisibility(View.GONE);
        }
        // 兼容外部跳转
        Uri uri = intent.getData();
        // A deep link carries the page in its url query parameter; otherwise the url extra is
        // used.
        if (uri != null) {
            url = uri.getQueryParameter("url");
        } else {
            url = intent.getStringExtra("url");
        }

        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "当前路径异常,请稍后重试", Toast.LENGTH_SHORT).show();
            // Returns before the title is set, the page is loaded or the host is registered, so
            // the activity stays open with an empty container.
            return;
        }
        title = getIntent().getStringExtra("title");
        showTitle(title);
        onlyShowInfo = getIntent().getBooleanExtra("isOnlyShowInfo", false);
        WebViewController.getInstance().load(this, container, url);
        WebViewController.getInstance().setHost(this);
    }

    /**
     * 初始化控件,实例化布局
     */
    private void initView() {
        initTitleBar();
        progressBar = findViewById(R.id.progress);
        container = findViewById(R.id.container);

        mHeader.setVisibility(View.VISIBLE);

        mHeader.getLeftButton().setOnClickListener(view -> onBackButtonClick(view));
    }

    /*
     *  处理用户按后退按钮时对于页面的操作
     *  如果webview可后退，则返回到上一页
     *  否则直接退出页面
     */
    @Override
    public void onBackPressed() {
        // With no history and stopUrl false, handleBackNavigation has already called finish(), and
        // super.onBackPressed then runs as well.
        if (handleBackNavigation()) {
            if (stopUrl) {

            } else {
                super.onBackPressed();
            }
        }
    }

    private boolean handleBackNavigation() {
        boolean isHandleTouchEvent = true; // 是否可以将touch事件交给Activity处理

        // Returns false after going back, so onBackPressed leaves the activity open.
        if (WebViewController.getInstance().canGoBack()) {
            isHandleTouchEvent = false; // 不要将事件交给activity，响应WebView后退
            WebViewController.getInstance().goBack();
        } else {
            if (stopUrl) {
                return true;
            }
            finish();
            isHandleTouchEvent = true;
        }
        return isHandleTouchEvent;
    }

    private void onBackButtonClick(View view) {
        // The header button ignores the result, so it never calls super.onBackPressed.
        handleBackNavigation();
    }

    /**
     * 设置顶部标题
     */
    private void showTitle(String titleStr) {
        mHeader.getTitleTextView().setText(titleStr);
        mHeader.getTitleTextView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebViewController.getInstance().destroy();
    }
}

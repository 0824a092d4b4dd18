/*
 * Process-wide singleton holding one web view at a time. load builds a view with JavaScript and
 * DOM storage enabled, fills the container with it and starts the url. Page start, finish and
 * error events show or dismiss the host's loading UI. The host is set separately and may be null,
 * so each event checks it before use.
 */
package com.selrinia.aprilIdiom.module.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.selrinia.apiutils.util.LogUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页控制: 在容器里创建 WebView 并加载 url, 后退与销毁. 页面在 WebView 内跳转, 加载状态告诉 WebViewHost
 */
public class WebViewController {

    private static final WebViewController INSTANCE = new WebViewController();

    /**
     * Replaced on each load. It is null before the first load and after destroy, and canGoBack and
     * goBack allow for that.
     */
    private CommonWebView webView;

    private WebViewHost host;

    public static WebViewController getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity, ViewGroup container, String url) {
        webView = new CommonWebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                if (host != null) {
                    host.showProgressLoading();
                }
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                if (host != null) {
                    host.dismissProgressLoading();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // An error also ends loading, so the progress UI is dismissed here too.
                LogUtil.w("WebViewController", "load error " + errorCode + " " + description + " " + failingUrl);
                if (host != null) {
                    host.dismissProgressLoading();
                }
            }
        });
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
    }

    public void setHost(WebViewHost host) {
        this.host = host;
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    public void destroy() {
        // The host is cleared first, so events arriving during teardown touch no UI.
        host = null;
        if (webView != null) {
            // The view is detached from its parent before destroy, then nulled so that later calls
            // see no view.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }
}

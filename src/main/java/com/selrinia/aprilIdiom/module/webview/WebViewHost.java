package com.selrinia.aprilIdiom.module.webview;

/**
 * 承载网页的页面: 页面开始加载时显示加载框, 加载结束或出错时关闭 (BaseActivity 已实现这两个方法)
 */
public interface WebViewHost {

    void showProgressLoading();

    void dismissProgressLoading();
}

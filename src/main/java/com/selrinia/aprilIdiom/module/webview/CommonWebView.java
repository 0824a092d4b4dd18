/*
 * Web view subclass that adds nothing beyond a context-only constructor.
 */
package com.selrinia.aprilIdiom.module.webview;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

public class CommonWebView extends WebView {

    public CommonWebView(Context context) {
        super(context);
    }
}

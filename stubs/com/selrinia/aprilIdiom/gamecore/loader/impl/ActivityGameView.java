// Stand-in for the game engine's view (the engine can't be had): a WebView that runs the game script named by its
// "gameUrl" param, with the page's bridge (NativeBridge as "nativeApi"), and reports load/failure to the callback.
package com.selrinia.aprilIdiom.gamecore.loader.impl;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.gamecore.loader.api.GameCallback;
import com.selrinia.aprilIdiom.gamecore.loader.api.GameView;

import java.util.HashMap;
import java.util.Map;

public class ActivityGameView implements GameView {
    private final WebView webView;
    private final Map<String, String> params = new HashMap<>();
    private GameCallback callback;
    private boolean started;

    public ActivityGameView(Activity activity) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new NativeBridge(), "nativeApi");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (callback != null) {
                    callback.onGameLoaded();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (callback != null) {
                    callback.onGameError(description);
                }
            }
        });
    }

    @Override
    public void setCallback(GameCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    public void setMode(int mode) {
        params.put("mode", String.valueOf(mode));
    }

    /** The first call starts the game: a page that runs the script at gameUrl, resolved against it. */
    @Override
    public View getView() {
        if (!started) {
            started = true;
            String gameUrl = params.get("gameUrl");
            webView.loadDataWithBaseURL(gameUrl, "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                    + "</head><body style=\"margin:0\"><script src=\"" + gameUrl + "\"></script></body></html>",
                    "text/html", "utf-8", null);
        }
        return webView;
    }

    @Override
    public void release() {
        webView.destroy();
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
    }
}

// Stand-in for the game engine's JS bridge: the engine can't be had here. callClient hands the call to the page
// loaded in the current screen's WebView (window.callClient(name, json)) and tells an optional listener, so a host
// (the start command, tests) sees what reached the page. The page's calls come back through
// NativeBridge.callNative (the "nativeApi" JavaScript interface).
package demo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.selrinia.aprilIdiom.util.ActivityHolder;

import org.json.JSONObject;

public class JSBridge {
    public interface Listener {
        void onCallClient(String name, String json);
    }

    /**
     * Told of every call that reaches the page (null: nobody listens).
     */
    public static volatile Listener listener;

    public static void callClient(String name, String json) {
        Listener l = listener;
        if (l != null) {
            l.onCallClient(name, json);
        }
        Runnable toPage = () -> {
            Activity activity = ActivityHolder.activity;
            WebView page = activity == null ? null : findWebView(activity.getWindow().getDecorView());
            if (page != null) {
                page.evaluateJavascript("window.callClient && window.callClient("
                        + JSONObject.quote(name) + "," + json + ")", null);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toPage.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toPage);
        }
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

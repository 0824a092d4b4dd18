package app.sdk;

import com.selrinia.aprilIdiom.module.main.MainActivity;
import com.selrinia.aprilIdiom.util.ActivityHolder;

import org.json.JSONObject;

/**
 * jsbridge
 */
public class JsBridge {

    /**
     * Set by init and cleared by destroy. Calls made before init hit a null handler. callOnUiThread and onResume
     * catch and print that, but onBackPressed does not.
     */
    public static JsCallHandler jsHandler;

    public static void callOnUiThread(String name, JSONObject param) {
        //在主线程中执行js调用
        ActivityHolder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    jsHandler.callSdk(name, param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void onResume() {
        //app恢复运行
        try {
            jsHandler.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onBackPressed() {
        //安卓返回处理
        ActivityHolder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jsHandler.onBackPressed();
            }
        });
    }

    public static void destroy() {
        //释放jsbridge
        if (jsHandler != null) {
            jsHandler.onDestroy();
            jsHandler = null;
        }
    }

    public static void init() {
        //初始化jsbridge
        if (jsHandler == null) {
            jsHandler = new JsCallHandler();
            jsHandler.onDestroy();
        }

        //初始化统计sdk
        StatisticsSDKUtil.init(MainActivity.appPrefix);
    }
}

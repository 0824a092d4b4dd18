/*
 * Relays calls between page script and native code. Outgoing calls turn their JSON parameter into
 * a string and pass it to JSBridge.callClient. Incoming script calls are logged and parsed into a
 * JSONObject, then passed to ClientCallDispatcher and to JsBridge. A third script-visible method
 * returns the configured group account string.
 */
package com.selrinia.aprilIdiom.bridge;

import android.webkit.JavascriptInterface;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.util.AppConfig;
import com.selrinia.aprilIdiom.util.ClientCallDispatcher;
import com.selrinia.aprilIdiom.util.JsonUtil;

import demo.JSBridge;

import app.sdk.JsBridge;

import org.json.JSONObject;

public class NativeBridge {
    //client with param
    public static void callClient(String methodName, JSONObject param) {
        String paramStr;
        if (param != null) {
            paramStr = param.toString();
        } else {
            // A null param still sends an empty JSON object, so the receiver never gets the text
            // null.
            paramStr = new JSONObject().toString();
        }
        LogUtil.w("NativeApi", "callClient():" + methodName + ",param" + paramStr);
        JSBridge.callClient(methodName, paramStr);
    }
    //called from JavaScript
    @JavascriptInterface
    public static void callNative(String methodName,String paramStr){
        LogUtil.w("NativeApi","callNative():"+methodName+",param"+paramStr);
        JSONObject param = JsonUtil.toJsonObject(paramStr);
        // The same parsed object goes to both receivers: dispatch runs first, then the UI-thread
        // call.
        ClientCallDispatcher.dispatch(methodName,param);
        JsBridge.callOnUiThread(methodName,param);
    }

    @JavascriptInterface
    public static String getQQGroupAccount(){
        return AppConfig.getQqGroupAccount();
    }
}

package com.selrinia.aprilIdiom.util;

import com.selrinia.apiutils.util.LogUtil;

import org.json.JSONObject;

/**
 * First stop of a call from the page (NativeBridge.callNative), on the page's thread, just
 * before JsBridge hands the same call to JsCallHandler on the UI thread. JsCallHandler does the
 * work of every call; this only records which call came in and with what, so no call runs twice.
 */
public class ClientCallDispatcher {
    public static void dispatch(String name, JSONObject param) {
        LogUtil.log("ClientCallDispatcher", "page call: " + name + " " + param);
    }
}

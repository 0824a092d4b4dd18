// Stand-in for the Volcengine app-hardening SDK entry point: the SDK is not served by Maven Central; init checks the config and tells the callback.
package com.volcengine.mobsecBiz.metasec.ml;

import android.content.Context;
import android.text.TextUtils;

import com.selrinia.apiutils.util.LogUtil;

public class c_2 {

    /** Starts the SDK with the config. */
    public static void b(Context context, a_2 config) {
        String message = TextUtils.isEmpty(config.appId) || TextUtils.isEmpty(config.license)
                ? "init failed: no appId or license" : "init " + config.appId + " channel " + config.channel;
        LogUtil.i("c_2", message);
        if (config.callback != null) {
            config.callback.a(message);
        }
    }
}

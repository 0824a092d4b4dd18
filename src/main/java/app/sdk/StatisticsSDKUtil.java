/*
 * Called from JsBridge.init with the app prefix; it only writes a log line, and the prefix is not
 * used.
 */
package app.sdk;

import com.selrinia.apiutils.util.LogUtil;

/**
 * StatisticsSDKManager Util
 */
public class StatisticsSDKUtil {
    /**
     * 初始化统计sdk
     */
    public static void init(String appPrefix) {
        LogUtil.i("StatisticsSDKUtil init");

    }

}

/*
 * Detects a configured proxy from JVM properties first, then from ConnectivityManager's default
 * proxy.
 */
package com.selrinia.aprilIdiom.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;

/**
 * 网络工具
 */
public class NetworkUtils {

    /**
     * 是否设置了系统代理（系统属性 http.proxyHost，或 ConnectivityManager 的默认代理）
     */
    public static boolean isProxy(Context context) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // Needs both a host and a port that HostUtils.toInt parses as positive; otherwise the
        // system check below decides.
        if (HostUtils.isNotEmpty(host) && HostUtils.toInt(port) > 0) {
            return true;
        }
        // Without a context only the properties are checked.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ProxyInfo proxy = cm == null ? null : cm.getDefaultProxy();
        return proxy != null && HostUtils.isNotEmpty(proxy.getHost()) && proxy.getPort() > 0;
    }
}

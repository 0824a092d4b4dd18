/*
 * Performs a blocking GET with 10-second connect and read timeouts and returns the body decoded as
 * UTF-8. On the Android main thread the network call throws, which the catch turns into "".
 */
package com.selrinia.aprilIdiom.util;

import com.selrinia.apiutils.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 同步 GET
 */
public class HttpUtil {

    /**
     * 返回响应体文本，失败或非 200 返回 ""
     */
    public static String get(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Any other status, including other 2xx codes such as 204, returns "" just like a
            // failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                // read returns -1 at the end of the stream, and the > 0 test stops the loop there.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            LogUtil.w("HttpUtil", "get " + url + " failed: " + e);
            return "";
        } finally {
            // Runs on every exit, including the early returns, to release the connection.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}

/*
 * OkHttp interceptor that, unless the level is NONE, logs the request method, URL and body, then
 * the response code, final URL, elapsed milliseconds and body through a caller-supplied Logger. A
 * call that fails with an IOException is logged, and the same exception is rethrown.
 */
package com.selrinia.apiutils.net;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * 网络日志：请求行、请求体、响应码与响应体（成功的响应体经 Logger.decode 解密）
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE,
        BODY
    }

    public interface Logger {
        String decode(String str);

        void log(String message);
    }

    /**
     * Caps how much of a response body is copied for logging at 1 MiB (1024 × 1024 bytes). Longer
     * bodies are logged truncated.
     */
    private static final long MAX_BODY = 1024 * 1024;

    private final Logger logger;
    /**
     * Volatile so that a level set from one thread is seen by calls running on OkHttp's threads.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            logger.log(buffer.readString(StandardCharsets.UTF_8));
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1_000_000;
        logger.log("<-- " + response.code() + " " + response.request().url() + " (" + ms + "ms)");
        // peekBody copies up to MAX_BODY bytes and leaves the real body unread for the caller.
        String text = response.peekBody(MAX_BODY).string();
        if (!text.isEmpty()) {
            logger.log(response.isSuccessful() ? logger.decode(text) : text);
        }
        return response;
    }
}

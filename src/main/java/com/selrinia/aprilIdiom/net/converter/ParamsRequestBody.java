/*
 * Holds request parameters as a Map until sending, then writes them as UTF-8 JSON through
 * GsonUtils. getParams returns the live map, so code that runs before writing can read or change
 * what is sent.
 */
package com.selrinia.aprilIdiom.net.converter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 以参数 Map 表示的请求体，发送时写为 JSON；ApiInterceptor 取出参数签名并加密
 */
public class ParamsRequestBody extends RequestBody {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Map<String, Object> params;

    public ParamsRequestBody(Map<String, ?> params) {
        // Copies the argument, so the caller's map is not shared; null gives an empty map.
        this.params = params == null ? new HashMap<>() : new HashMap<>(params);
    }

    public Map<String, Object> getParams() {
        return params;
    }

    private byte[] bytes() {
        return GsonUtils.toJsonString(params).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public MediaType contentType() {
        return JSON;
    }

    @Override
    public long contentLength() {
        return bytes().length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes());
    }
}

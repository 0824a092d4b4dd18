/*
 * Plugs into Retrofit as its converter factory. Outgoing request objects or Maps are flattened by
 * RequestParamBuilder into a ParamsRequestBody. Response bodies are read whole as text and parsed
 * by GsonUtils' Gson into the method's declared return type.
 */
package com.selrinia.aprilIdiom.net.converter;

import com.selrinia.aprilIdiom.util.RequestParamBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 请求对象（或 Map）转为 ParamsRequestBody；响应 JSON 由 Gson 解析为 DTO
 */
public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> new ParamsRequestBody(RequestParamBuilder.toMap(value));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            try {
                return GsonUtils.getGson().fromJson(body.string(), type);
            } finally {
                // Closes the body even when reading or parsing throws, so the response is always
                // released.
                body.close();
            }
        };
    }
}

/*
 * Builds one shared Retrofit instance on first use and returns it afterwards. Its OkHttp client
 * has 30-second timeouts, a custom SSL socket factory and ApiInterceptor, plus a body-level logger
 * when logging is enabled. Replies are parsed by JsonConverterFactory, RxJava2 call adapters are
 * registered and callbacks are posted to HandlerProvider's handler.
 */
package com.selrinia.aprilIdiom.net;

import com.selrinia.apiutils.net.HttpLoggingInterceptor;
import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.net.converter.JsonConverterFactory;
import com.selrinia.aprilIdiom.util.AesUtils;
import com.selrinia.base.BaseConfig;
import com.selrinia.base.HandlerProvider;
import com.selrinia.encrypt.EncryptManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {

    private static Retrofit retrofit;

    private static void initRetrofit() {
        // Later calls reuse the first instance, so the custom host and log flag read here stay
        // fixed for the life of the process.
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .sslSocketFactory(SslUtils.getSslSocketFactory());
            ApiInterceptor apiInterceptor = new ApiInterceptor();
            apiInterceptor.enabled = false;
            // ApiInterceptor is added before the logger, so the logger sees the rewritten,
            // encrypted request and the reply before it is decrypted.
            builder.addInterceptor(apiInterceptor);
            BaseConfig baseConfig = BaseConfig.INSTANCE;
            if (baseConfig.isLogEnabled()) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public String decode(String str) {
                        try {
                            // Decrypts with the response key only for log output; if that fails,
                            // the text is logged unchanged.
                            return AesUtils.decrypt(str, EncryptManager.INSTANCE.getResponseSign());
                        } catch(Exception e) {
                            e.printStackTrace();
                            return str;
                        }
                    }

                    @Override
                    public void log(String message) {
                        LogUtil.print("okhttp", message);
                    }
                });
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(loggingInterceptor);
            }
            OkHttpClient client = builder.build();
            // Base URL is the custom host when configured, otherwise the fixed default;
            // ApiInterceptor may still swap the host per request.
            String host = baseConfig.useCustomHost() ? baseConfig.getCustomHost() : "https://api.example/";
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .callbackExecutor(command -> HandlerProvider.INSTANCE.getHandler().post(command))
                    .baseUrl(host)
                    .addConverterFactory(JsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }

    public static Retrofit getRetrofit() {
        initRetrofit();
        return retrofit;
    }
}

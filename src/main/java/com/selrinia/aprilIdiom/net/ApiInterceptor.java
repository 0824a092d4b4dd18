/*
 * OkHttp interceptor that rewrites each API request and decrypts replies. It may move the request
 * to the configured host and adds a fixed set of app and device headers, then branches on the
 * body. A GET goes out untouched and its reply is not decrypted. A POST with any other non-null
 * body is sent as is, but its reply is decrypted. A null body or a ParamsRequestBody gets a
 * timestamp, a signature and AES encryption into one params field. processResponse then replaces a
 * non-empty 200 reply with its decrypted text.
 */
package com.selrinia.aprilIdiom.net;

import androidx.annotation.NonNull;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.application.MyApplication;
import com.selrinia.aprilIdiom.net.converter.GsonUtils;
import com.selrinia.aprilIdiom.net.converter.ParamsRequestBody;
import com.selrinia.aprilIdiom.util.AesUtils;
import com.selrinia.aprilIdiom.util.AppConfig;
import com.selrinia.aprilIdiom.util.ChannelUtils;
import com.selrinia.aprilIdiom.util.DisplayUtils;
import com.selrinia.aprilIdiom.util.HostUtils;
import com.selrinia.aprilIdiom.util.NetworkUtils;
import com.selrinia.aprilIdiom.util.SignUtils;
import com.selrinia.aprilIdiom.util.device.DeviceHeaderKeys;
import com.selrinia.aprilIdiom.util.device.DeviceIdentity;
import com.selrinia.aprilIdiom.util.device.DeviceInfoProvider;
import com.selrinia.aprilIdiom.util.device.NewOaidHelper;
import com.selrinia.base.AppConstants;
import com.selrinia.base.BaseApplication;
import com.selrinia.base.BaseConfig;
import com.selrinia.encrypt.EncryptManager;

import config.AdSdkConstants;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

class ApiInterceptor implements Interceptor {

    protected boolean enabled = true;

    /**
     * Decodes the body as UTF-8 and AES-decrypts it with EncryptManager's response key. Any
     * decryption error turns the body into zero bytes instead of the ciphertext.
     */
    private byte[] decryptResponse(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8);
        try  {
            text = AesUtils.decrypt(text, EncryptManager.INSTANCE.getResponseSign());
        } catch(Exception e) {
            e.printStackTrace();
            text = "";
        }
        LogUtil.print("ApiInterceptor", "请求返回：" + text);
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Puts the AES ciphertext of the whole JSON string, made with the request key, under the
     * single key params. If encryption throws, the map comes back empty.
     */
    private Map<String, ?> encryptParams(String params) {
        Map<String, Object> map = new HashMap();
        try {
            LogUtil.print("ApiInterceptor", "请求加密前：" + params);
            map.put("params", AesUtils.encrypt(params, EncryptManager.INSTANCE.getRequestSign()));
        } catch(Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * OkHttp rejects null header values, so null becomes an empty string. addHeader appends, so a
     * header already on the request is kept next to the new one.
     */
    public void addHeader(Request.Builder builder, String key, String value) {
        if (value == null) {
            value = "";
        }
        builder.addHeader(key, value);
    }

    /**
     * Only a 200 reply with a body is rewritten; error statuses pass through unchanged.
     */
    private Response processResponse(Response response) {
        if (response.code() != 200) {
            return response;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        try {
            // peek reads the bytes without consuming the original source, so the original response
            // is still intact if an exception follows.
            byte[] bytes = body.source().peek().readByteArray();
            // An empty body is left alone; a non-empty one is replaced by its decrypted text and
            // keeps the original content type.
            if (bytes.length > 0) {
                return response.newBuilder()
                        .body(ResponseBody.create(body.contentType(), decryptResponse(bytes)))
                        .build();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request                   request     = chain.request();
        Request.Builder           builder     = request.newBuilder();
        HttpUrl url= request.url();
        HttpUrl baseUrl=HttpUrl.parse(AppConfig.getApiHost());
        if(!BaseConfig.INSTANCE.useCustomHost()){
            //如果当前域名和baseUrl不同则替换当前域名
            if(baseUrl!=null&&!HostUtils.isSameHost(baseUrl.host(),url.host())){
                builder =   builder.url(url.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build());
            }
        }
        // When a proxy is reported, the whole URL is replaced by a fixed address, so this call
        // does not reach the API host.
        if (NetworkUtils.isProxy(MyApplication.getCurrentApplication().getApplicationContext())){
            builder = builder.url("https://www.baidu.com/");
        }
        //添加公共请求头字段
        addHeader(builder, "appVersion", "1.3.5");
        // Version name and code are literals, so they change only when edited here.
        addHeader(builder, "appVersionCode", String.valueOf(23122700));
        addHeader(builder, "channelNo", AdSdkConstants.CHANNEL_NO);
        addHeader(builder, "appChannel", ChannelUtils.getChannel(MyApplication.getCurrentApplication().getApplicationContext()));
        addHeader(builder, "appId", AppConstants.getInstance().getAPP_ID());
        addHeader(builder, "dpi", "" + DisplayUtils.density);
        addHeader(builder, DeviceHeaderKeys.KEY_DEVICE_UUID, DeviceIdentity.getDeviceUuid());
        // A new 32-character hex value per request: a random UUID with its four hyphens removed.
        String trace = UUID.randomUUID().toString().replaceAll("-", "");
        addHeader(builder, DeviceHeaderKeys.KEY_NONCE, trace);

        //设备信息字段
        addHeader(builder, DeviceHeaderKeys.KEY_IMEI,
                DeviceInfoProvider.getInstance().getImei(BaseApplication.getInstance().getApplicationContext()));
        addHeader(builder, DeviceHeaderKeys.KEY_ANDROID_ID,
                DeviceInfoProvider.getInstance().getAndroidId(BaseApplication.getInstance().getApplicationContext()));
        addHeader(builder, DeviceHeaderKeys.KEY_IMSI,
                DeviceInfoProvider.getInstance().getImsi(BaseApplication.getInstance().getApplicationContext()));
        addHeader(builder, DeviceHeaderKeys.KEY_MODEL,
                DeviceInfoProvider.getInstance().getModel());
        addHeader(builder, DeviceHeaderKeys.KEY_BRAND,
                DeviceInfoProvider.getInstance().getBrand());
        addHeader(builder, DeviceHeaderKeys.KEY_OS_VERSION,
                DeviceInfoProvider.getInstance().getOsVersion());
        addHeader(builder, DeviceHeaderKeys.KEY_MANUFACTURER,
                DeviceInfoProvider.getInstance().getManufacturer());
        addHeader(builder, "oaid", NewOaidHelper.getOaid());
        addHeader(builder, DeviceHeaderKeys.KEY_USER_AGENT,
                DeviceInfoProvider.getInstance().getUserAgent(BaseApplication.getInstance()));
        addHeader(builder, "sw",
                String.valueOf(DeviceInfoProvider.getInstance().getScreenWidth(BaseApplication.getInstance().getApplicationContext())));
        addHeader(builder, "sh",
                String.valueOf(DeviceInfoProvider.getInstance().getScreenHeight(BaseApplication.getInstance().getApplicationContext())));

        addHeader(builder, "axAppId", "2");

        RequestBody body = request.body();
        // GET requests keep their query and skip both signing and response decryption.
        if (request.method().equals("GET")) {
            return chain.proceed(builder.get().build());
        } else if (body instanceof FormBody || (!(body instanceof ParamsRequestBody) && body != null)) {
            return processResponse(chain.proceed(builder.post(body).build()));
        }
        Map<String, Object> params = new HashMap();
        // The caller's params are merged after this line, so a requestTime among them overrides
        // this timestamp.
        params.put("requestTime", String.valueOf(System.currentTimeMillis()));
        if (body != null) {
            //不是form表单，合并原始请求体中的参数
            params.putAll(((ParamsRequestBody)body).getParams());
        }
        // checkHttpData is excluded from the signed content
        Map<String, Object> signParams = new HashMap();
        // Only this copy loses the key; the posted params still carry checkHttpData.
        signParams.putAll(params);
        signParams.remove("checkHttpData");
        // The signed text is the body key followed by the Gson JSON of the params, in HashMap
        // iteration order.
        String source = EncryptManager.INSTANCE.getBodySign() + GsonUtils.getGson().toJson(signParams);
        String sign = null;
        try {
            sign = SignUtils.sign(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If signing threw, sign is null but is still put into the map.
        params.put("sign", sign);
        String json = GsonUtils.toJsonString(params);
        // The posted body holds only the encrypted params entry, and the reply is decrypted the
        // same way as a plain POST.
        return processResponse(chain.proceed(builder.post(new ParamsRequestBody(encryptParams(json))).build()));
    }

}

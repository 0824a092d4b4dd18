// Stand-in for the WeChat sign-in wrapper: the sign-in service can't be had; login answers a guest account derived from the device, through the handler.
package sdk.social.wechat;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import sdk.social.wechat.config.WechatConfig;

public final class WechatManager {

    public static final WechatManager INSTANCE = new WechatManager();

    public interface LoginCallback {
        void onSuccess(String openId, String nickName, String headImg);

        void onFail(String msg);
    }

    private Application application;
    private WechatConfig config;
    private Handler handler;

    private WechatManager() {
    }

    public void init(Application application, WechatConfig config) {
        this.application = application;
        this.config = config;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void login(LoginCallback callback) {
        Handler h = handler != null ? handler : new Handler(Looper.getMainLooper());
        if (application == null || config == null) {
            h.post(() -> callback.onFail("wechat not initialized"));
            return;
        }
        // Unlike WeChat sign-in, which yields a code that a server trades for the openid, this
        // stub hashes the app id and ANDROID_ID, so an app and device keep one openId.
        String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        String device = androidId == null ? "" : androidId;
        String openId = "guest_" + Integer.toHexString((config.appId + ":" + device).hashCode());
        String nickName = "游客" + openId.substring(openId.length() - 4);
        h.post(() -> callback.onSuccess(openId, nickName, ""));
    }
}

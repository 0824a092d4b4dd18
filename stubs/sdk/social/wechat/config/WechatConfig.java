// Stand-in for the WeChat sign-in wrapper's config: the wrapper is not served by Maven Central; holds the app id and secret.
package sdk.social.wechat.config;

public class WechatConfig {

    public final String appId;
    public final String appSecret;

    public WechatConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}

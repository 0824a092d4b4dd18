// Stand-in for the Volcengine app-hardening SDK config (obfuscated names as the app calls them): the SDK is not served by Maven Central.
package com.volcengine.mobsecBiz.metasec.ml;

public class a_2 {

    /** The SDK's message callback. */
    public interface a_4 {
        void a(String message);
    }

    final String appId;
    final String license;
    final int clientType;
    final String channel;
    final a_4 callback;

    private a_2(a_3 b) {
        appId = b.appId;
        license = b.license;
        clientType = b.clientType;
        channel = b.channel;
        callback = b.callback;
    }

    /** Builder: appId, license, client type; f = channel, c = message callback, e = build. */
    public static class a_3 {
        private final String appId;
        private final String license;
        private final int clientType;
        private String channel;
        private a_4 callback;

        public a_3(String appId, String license, int clientType) {
            this.appId = appId;
            this.license = license;
            this.clientType = clientType;
        }

        public a_3 f(String channel) {
            this.channel = channel;
            return this;
        }

        public a_3 c(a_4 callback) {
            this.callback = callback;
            return this;
        }

        public a_2 e() {
            return new a_2(this);
        }
    }
}

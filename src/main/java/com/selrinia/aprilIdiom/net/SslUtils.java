/*
 * Builds a TLS socket factory backed by the platform's default trust managers.
 */
package com.selrinia.aprilIdiom.net;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * HTTPS：系统默认的信任证书
 */
public class SslUtils {

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system default trust store.
            tmf.init((KeyStore) null);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (Exception e) {
            // Any setup failure is rethrown unchecked, so callers never get null.
            throw new IllegalStateException(e);
        }
    }
}

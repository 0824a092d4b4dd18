package com.selrinia.aprilIdiom;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selrinia.aprilIdiom.module.main.MainActivity;
import com.selrinia.base.BaseConfig;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.function.BooleanSupplier;

import stubserver.ApiStubServer;

/**
 * Test helpers: the API server stand-in (one per JVM) and polling of the paused main looper.
 */
public final class TestEnv {

    private static ApiStubServer server;

    /** Starts the stand-in once per JVM and points the app's debug settings and CDN url at it. */
    public static synchronized ApiStubServer server() {
        if (server == null) {
            server = ApiStubServer.start(0);
        }
        CrashReport.setServerUrl(server.url()); // the real crash reporter reports to this machine
        BaseConfig.INSTANCE.setUseCustomHost(true);
        BaseConfig.INSTANCE.setCustomHost(server.url());
        BaseConfig.INSTANCE.setLogEnabled(true);
        MainActivity.cdnBaseUrl = server.cdnUrl();
        return server;
    }

    /** Idles the main looper and sleeps 20 ms until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}

/*
 * Runs selected environment checks synchronously on the caller's thread and passes one JSON object
 * to a callback. A Builder turns each check on, and all are off by default; check then calls the
 * matching static test and stores its boolean under a fixed key. The tests read local signals
 * only: files, build fields, loadable classes, the process memory map, system properties and the
 * app's data directory. A disabled check leaves its key absent, so an empty object means nothing
 * was enabled.
 */
package com.selrinia.check.detect;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import com.selrinia.apiutils.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 运行环境风险检测（root、模拟器、hook、调试、代理、多开），结果每项一个布尔值
 */
public class RiskChecker {

    /**
     * Fixed places searched for an su binary; the PATH entries are added to these at run time.
     */
    private static final String[] SU_DIRS = {"/system/bin", "/system/xbin", "/sbin", "/su/bin",
            "/system/sd/xbin", "/system/bin/failsafe", "/data/local", "/data/local/bin", "/data/local/xbin"};

    public static class Builder {
        private boolean root, emulator, hook, debug, proxy, virtualApp;

        public Builder checkRoot(boolean check) {
            root = check;
            return this;
        }

        public Builder checkEmulator(boolean check) {
            emulator = check;
            return this;
        }

        public Builder checkHook(boolean check) {
            hook = check;
            return this;
        }

        public Builder checkDebug(boolean check) {
            debug = check;
            return this;
        }

        public Builder checkProxy(boolean check) {
            proxy = check;
            return this;
        }

        public Builder checkVirtualApp(boolean check) {
            virtualApp = check;
            return this;
        }

        /**
         * 在调用线程上执行开启的检测，结果交给 callback
         */
        public void check(Activity activity, CheckCallback callback) {
            JSONObject result = new JSONObject();
            try {
                if (root) {
                    result.put("root", isRooted());
                }
                if (emulator) {
                    result.put("emulator", isEmulator());
                }
                if (hook) {
                    result.put("hook", isHooked());
                }
                if (debug) {
                    result.put("debug", isDebugged(activity));
                }
                if (proxy) {
                    result.put("proxy", isProxy());
                }
                if (virtualApp) {
                    result.put("virtualApp", isVirtualApp(activity));
                }
            } catch (JSONException e) {
                // If a put throws, the checks after it are skipped, but the callback below still
                // gets what was stored.
                LogUtil.logThrowable(e);
            }
            callback.onResult(result);
        }
    }

    /** su 在 PATH 或常见目录中，或系统用 test-keys 签名 */
    static boolean isRooted() {
        // Copied into an ArrayList because the list from Arrays.asList can't grow.
        List<String> dirs = new ArrayList<>(Arrays.asList(SU_DIRS));
        String path = System.getenv("PATH");
        if (path != null) {
            // Splitting PATH can give empty parts, e.g. "a::b", which the isEmpty test below
            // skips.
            dirs.addAll(Arrays.asList(path.split(":")));
        }
        for (String dir : dirs) {
            if (!dir.isEmpty() && new File(dir, "su").exists()) {
                return true;
            }
        }
        // With no su found, a build whose tags contain test-keys still counts as rooted.
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    /**
     * Any single matching build field is enough; lower() maps null fields to "", so none of these
     * string calls fail.
     */
    static boolean isEmulator() {
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String hardware = lower(Build.HARDWARE);
        String product = lower(Build.PRODUCT);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator") || fingerprint.contains("vbox")
                || model.contains("emulator") || model.contains("android sdk built for") || model.contains("google_sdk")
                || hardware.equals("goldfish") || hardware.equals("ranchu") || hardware.contains("vbox")
                || product.startsWith("sdk") || product.contains("emulator") || product.contains("vbox")
                || lower(Build.MANUFACTURER).contains("genymotion");
    }

    /** Xposed 的类可加载，或进程映射里有 frida / xposed / substrate */
    static boolean isHooked() {
        for (String name : new String[]{"de.robv.android.xposed.XposedBridge", "de.robv.android.xposed.XposedHelpers"}) {
            try {
                // Passing false loads without initializing the class; any throwable, not only
                // ClassNotFoundException, counts as not found.
                Class.forName(name, false, ClassLoader.getSystemClassLoader());
                return true;
            } catch (Throwable ignored) {
            }
        }
        // Each mapping line of this process is checked in lower case; a read failure counts as not
        // hooked.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String lowerLine = line.toLowerCase(Locale.ROOT);
                if (lowerLine.contains("frida") || lowerLine.contains("xposed") || lowerLine.contains("substrate")) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    static boolean isDebugged(Activity activity) {
        // True with a debugger attached now, or when the app is marked debuggable even with none
        // attached.
        return Debug.isDebuggerConnected()
                || (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    static boolean isProxy() {
        // Only the JVM proxy properties are read; when both hosts are missing or empty, there is
        // no proxy.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"))
                || !TextUtils.isEmpty(System.getProperty("https.proxyHost"));
    }

    /** 多开框架把应用的数据目录放在宿主应用的目录里：/data/(data|user/N)/ 之后不只是本应用包名 */
    static boolean isVirtualApp(Activity activity) {
        String dataDir = activity.getApplicationInfo().dataDir;
        if (dataDir == null) {
            return false;
        }
        // E.g. "/data/user/0/com.app/" leaves "com.app", equal to the package name, so false;
        // "/data/user/0/com.host/virtual/com.app" leaves more, so true. A path outside these
        // prefixes stays unchanged and counts as not virtual.
        String rest = dataDir.replaceFirst("^/data/(data|user/\\d+|user_de/\\d+)/", "").replaceFirst("/$", "");
        return !rest.equals(dataDir) && !rest.equals(activity.getPackageName());
    }

    private static String lower(String s) {
        // Locale.ROOT keeps the case mapping the same whatever the device language.
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}

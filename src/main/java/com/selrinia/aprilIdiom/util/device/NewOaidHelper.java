/*
 * Gets a device id, saves it in the private "oaid" preferences and hands it to a callback, sending
 * reports through LogReporter. getDeviceIds reads ANDROID_ID, reports an error and stops on an
 * exception or an empty value, saves a changed value, reports only the first value ever saved,
 * then calls the callback. getOaid reads the saved value back statically through the current
 * application.
 */
package com.selrinia.aprilIdiom.util.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.application.MyApplication;
import com.selrinia.aprilIdiom.network.logReport.LogReporter;
import com.selrinia.aprilIdiom.network.logReport.TrackTypeEnum;

import org.json.JSONObject;

/**
 * OAID 获取与保存。
 * Stand-in part: the OAID comes from the device's MSA service (native lib libName), which can't be
 * had here, so the id is taken from ANDROID_ID. Saving, reading and reporting are the real ones.
 */
public class NewOaidHelper {

    public interface OaidCallback {
        void onOaid(String oaid);
    }

    private static final String PREFS = "oaid";
    private static final String KEY_OAID = "oaid";

    private final OaidCallback callback;
    private final String libName;

    public NewOaidHelper(OaidCallback callback, String libName) {
        this.callback = callback;
        this.libName = libName;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 已保存的 oaid，没有时为 ""
     */
    public static String getOaid() {
        Context context = MyApplication.getCurrentApplication();
        if (context == null) {
            return "";
        }
        return prefs(context).getString(KEY_OAID, "");
    }

    /**
     * Needs a non-null context; the ANDROID_ID read is inside the try, so a failure there is
     * reported instead of thrown.
     */
    public void getDeviceIds(Context context) {
        String oaid;
        try {
            LogUtil.i("NewOaidHelper", "MSA (" + libName + ") unavailable, id from ANDROID_ID");
            oaid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable t) {
            // String.valueOf turns a null message into the text "null" rather than failing.
            report(TrackTypeEnum.openDeviceIdError, "msg", String.valueOf(t.getMessage()));
            return;
        }
        if (TextUtils.isEmpty(oaid)) {
            report(TrackTypeEnum.openDeviceIdError, "msg", "empty oaid");
            return;
        }
        SharedPreferences prefs = prefs(context);
        // Nothing is written when the id is unchanged; e.g. stored "" and new "abc" writes and
        // reports, while stored "abc" and new "abd" writes without a report.
        if (!oaid.equals(prefs.getString(KEY_OAID, ""))) {
            boolean first = TextUtils.isEmpty(prefs.getString(KEY_OAID, ""));
            prefs.edit().putString(KEY_OAID, oaid).apply();
            if (first) {
                report(TrackTypeEnum.openDeviceId, "oaid", oaid);
            }
        }
        // The callback runs after every successful read, even when the value was already saved.
        if (callback != null) {
            callback.onOaid(oaid);
        }
    }

    private static void report(TrackTypeEnum type, String key, String value) {
        JSONObject json = new JSONObject();
        try {
            // A failed put leaves the object empty, and the report is still sent.
            json.put(key, value);
        } catch (Exception ignore) {
        }
        LogReporter.report(type.getOrigin(), json);
    }
}

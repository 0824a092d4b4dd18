/*
 * Builds event and ad records as ordered maps stamped with time and user id, and queues them on
 * DataReporter through addEvent or addAd. Both report methods drop the record with a warning until
 * init has stored an Application. Calls made before init, or in a process that never calls it,
 * therefore send nothing.
 */
package com.selrinia.aprilIdiom.network.logReport;

import android.app.Application;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.dto.ElementAdData;
import com.selrinia.aprilIdiom.util.AppInfoUtil;
import com.selrinia.datareporter.core.DataReporter;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 事件与广告上报: 组装成记录交给 DataReporter 排队发送 (何时发送见 DataReporter).
 * 只有调用过 init 的进程 (MyApplication: 主进程) 上报.
 */
public class LogReporter {

    /**
     * Serves only as the initialised flag; nothing else here reads it.
     */
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void report(String name, JSONObject json) {
        if (application == null) {
            LogUtil.w("LogReporter", "not initialised, dropped " + name);
            return;
        }
        Map<String, Object> event = newRecord();
        event.put("name", name);
        // The JSON is stored in its string form; a null json keeps the key with a null value.
        event.put("data", json == null ? null : json.toString());
        DataReporter.addEvent(event);
    }

    public static void report(ElementAdData data) {
        if (application == null) {
            LogUtil.w("LogReporter", "not initialised, dropped ad report " + data.adReportId);
            return;
        }
        Map<String, Object> record = newRecord();
        record.put("adReportId", data.adReportId);
        record.put("adsenseId", data.adsenseId);
        record.put("type", data.type);
        record.put("status", data.status);
        record.put("adCodeId", data.adCodeId);
        record.put("ecpm", data.ecpm);
        record.put("adSource", data.adSource);
        record.put("extra", data.extra == null ? null : data.extra.toString());
        DataReporter.addAd(record);
    }

    /**
     * LinkedHashMap keeps time and userId first and the later fields in insertion order; userId is
     * null when no user is stored.
     */
    private static Map<String, Object> newRecord() {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("time", System.currentTimeMillis());
        record.put("userId", AppInfoUtil.getUserId());
        return record;
    }
}

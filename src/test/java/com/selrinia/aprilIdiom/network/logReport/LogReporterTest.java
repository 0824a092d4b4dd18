/*
 * Checks how LogReporter and AdReportLogger send records to the test server. Events queue until
 * DataReporter.flush() or until enough pile up (ten do, in this test), while ad reports go out
 * straight away. Each request body holds a list array of records, and batchWith() and record()
 * search those arrays for a record with a given key and value. Names and ids carry
 * System.nanoTime(), so records left by earlier tests cannot be mistaken for this test's own.
 */
package com.selrinia.aprilIdiom.network.logReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selrinia.aprilIdiom.TestEnv;
import com.selrinia.aprilIdiom.dto.AdReportConfig;
import com.selrinia.aprilIdiom.util.AppInfoUtil;
import com.selrinia.datareporter.core.DataReporter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AdSdkConstants;

import java.util.Collections;

import stubserver.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class LogReporterTest {

    private static final String EVENTS = "api/report/data";
    private static final String ADS = "api/report/ad";

    /** The list of the request on path that holds a record whose key has value, or null. */
    private static JSONArray batchWith(ApiStubServer server, String path, String key, String value) {
        // Scans requests in arrival order and returns the first list that matches; requests
        // without a list array are skipped.
        for (JSONObject request : server.received(path)) {
            JSONArray list = request.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                if (value.equals(list.optJSONObject(i).optString(key))) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * optString gives "" for a missing key, so records that lack the key never match a non-empty
     * value.
     */
    private static JSONObject record(JSONArray list, String key, String value) {
        for (int i = 0; i < list.length(); i++) {
            if (value.equals(list.optJSONObject(i).optString(key))) {
                return list.optJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void eventsWaitForFlushOrAFullBatch() throws Exception {
        ApiStubServer server = TestEnv.server();
        AppInfoUtil.setUserId("7");
        // Sends anything queued earlier, so the two events below start in a fresh queue.
        DataReporter.flush();
        String tag = "t" + System.nanoTime();

        LogReporter.report(tag + "-a", new JSONObject().put("level", 3));
        // Null data is accepted, and the record is still sent.
        LogReporter.report(tag + "-b", null);
        DataReporter.flush();
        TestEnv.await(() -> batchWith(server, EVENTS, "name", tag + "-a") != null);
        JSONArray sent = batchWith(server, EVENTS, "name", tag + "-a");
        JSONObject first = record(sent, "name", tag + "-a");
        // data is sent as a JSON string, so it is parsed again to read level.
        assertEquals(3, new JSONObject(first.getString("data")).getInt("level"));
        assertEquals("7", first.getString("userId"));
        assertTrue(first.getLong("time") > 0);
        // both were queued and went out in the one flushed request
        assertNotNull(record(sent, "name", tag + "-b"));

        // Ten reports with no flush still go out, and batch0 travels in the same request as
        // batch9.
        for (int i = 0; i < 10; i++) {
            LogReporter.report(tag + "-batch" + i, null);
        }
        TestEnv.await(() -> batchWith(server, EVENTS, "name", tag + "-batch9") != null);
        assertNotNull(record(batchWith(server, EVENTS, "name", tag + "-batch9"), "name", tag + "-batch0"));
    }

    @Test
    public void adReportGoesOutAtOnce() throws Exception {
        ApiStubServer server = TestEnv.server();
        String id = "ad" + System.nanoTime();
        AdReportConfig cfg = new AdReportConfig();
        cfg.adReportId = id;
        cfg.adCodeId = "950861140";
        cfg.status = 3;
        cfg.reason = -1;
        cfg.ecpm = "12.5";
        cfg.adExtInfo = Collections.singletonMap("network", "csj");

        // Sent with no flush; the wait below passes once the server has it.
        AdReportLogger.reportAdConfig(cfg);
        TestEnv.await(() -> batchWith(server, ADS, "adReportId", id) != null);
        JSONObject ad = record(batchWith(server, ADS, "adReportId", id), "adReportId", id);
        assertEquals("950861140", ad.getString("adCodeId"));
        assertEquals(3, ad.getInt("status"));
        assertEquals("12.5", ad.getString("ecpm"));
        // adSource comes from AdSdkConstants, not from the config.
        assertEquals(AdSdkConstants.AD_SOURCE, ad.getString("adSource"));
        JSONObject extra = new JSONObject(ad.getString("extra"));
        // reason is set as the int -1 but arrives in extra as the string "-1", next to adExtInfo
        // as a nested object.
        assertEquals("-1", extra.getString("reason"));
        assertEquals("csj", extra.getJSONObject("adExtInfo").getString("network"));
    }

    @Test
    public void adNameMapsKnownIdsAndFallsBackToError() {
        // Known ad ids map to their names; an empty, null or unknown id gives the error entry's
        // name.
        assertEquals("splash", AdNameEnum.getName("102250248"));
        assertEquals("gdt-splash-001", AdNameEnum.getName("6094776469200433"));
        assertEquals(AdNameEnum.error.getName(), AdNameEnum.getName(""));
        assertEquals(AdNameEnum.error.getName(), AdNameEnum.getName(null));
        assertEquals(AdNameEnum.error.getName(), AdNameEnum.getName("000"));
    }
}

/*
 * Keeps two static queues, events and ad records, each guarded by its own lock, and empties one
 * queue into a single request per send. A send copies and clears the queue under its lock and
 * makes the network call outside it, so adds can go on during a request. Both report calls take
 * the batch wrapped in a ReqDataReport.
 */
package com.selrinia.datareporter.core;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.dto.BaseDTO;
import com.selrinia.aprilIdiom.dto.ReqDataReport;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.newapi.IdiomCommonApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 上报队列. 事件攒够 EVENT_BATCH 条时整批发送 (reportDataInfo); 广告记录加入后立即发送 (reportAdInfo);
 * flush() 把两个队列里剩下的都发出去 (如退出主页面时). 发送失败的一批只记日志, 不再重发.
 */
public class DataReporter {

    static final int EVENT_BATCH = 10;

    private static final List<Map<String, Object>> events = new ArrayList<>();

    private static final List<Map<String, Object>> ads = new ArrayList<>();

    public static void addEvent(Map<String, Object> event) {
        boolean full;
        synchronized (events) {
            events.add(event);
            // Checked under the lock but sent after its release, so other threads' events may join
            // this batch first; e.g. the 10th add can send 11 events, or find the queue already
            // sent and send nothing.
            full = events.size() >= EVENT_BATCH;
        }
        if (full) {
            send(events, false);
        }
    }

    public static void addAd(Map<String, Object> record) {
        synchronized (ads) {
            ads.add(record);
        }
        // Each ad triggers a send at once; ads added during a concurrent send may go out together.
        send(ads, true);
    }

    public static void flush() {
        send(events, false);
        send(ads, true);
    }

    private static void send(List<Map<String, Object>> queue, boolean ad) {
        List<Map<String, Object>> batch;
        synchronized (queue) {
            if (queue.isEmpty()) {
                return;
            }
            // The copy lets the callbacks count the sent batch while the queue itself is cleared
            // and reused.
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        ResponseCallback<BaseDTO> callback = new ResponseCallback<BaseDTO>() {
            @Override
            public void onRequestSuccess(BaseDTO response) {
                LogUtil.log("DataReporter", "sent " + batch.size() + (ad ? " ad records" : " events"));
            }

            @Override
            public void onRequestError(BaseDTO response) {
                LogUtil.w("DataReporter", "report refused: " + (response == null ? null : response.message));
            }

            @Override
            public void onNetworkFailure(Exception e) {
                // Dropped batches are not put back into the queue.
                LogUtil.w("DataReporter", "report failed, dropped " + batch.size());
            }
        };
        if (ad) {
            IdiomCommonApi.reportAdInfo(new ReqDataReport(batch), callback);
        } else {
            IdiomCommonApi.reportDataInfo(new ReqDataReport(batch), callback);
        }
    }
}

/*
 * Fetches the user's pushes, keeps them in news, and shows one three-line row per item. A tap
 * opens that item's url in a web view titled with its title. Leaving the page reports an
 * exitMessageList event.
 */
package com.selrinia.aprilIdiom.module.news;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selrinia.apiutils.util.NumberUtil;
import com.selrinia.aprilIdiom.R;
import com.selrinia.aprilIdiom.dto.PushDTO;
import com.selrinia.aprilIdiom.dto.PushInfo;
import com.selrinia.aprilIdiom.module.base.BaseActivity;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.network.logReport.LogReporter;
import com.selrinia.aprilIdiom.network.logReport.TrackTypeEnum;
import com.selrinia.aprilIdiom.newapi.IdiomCommonApi;
import com.selrinia.aprilIdiom.util.AppInfoUtil;
import com.selrinia.aprilIdiom.util.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表: the user's pushed news; an item opens its page.
 */
public class NewsActivity extends BaseActivity {
    /**
     * Backing data for the rows. Index i here matches adapter row i, because both are filled in
     * the same loop order.
     */
    private final List<PushInfo> news = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ListView listView = findViewById(R.id.news_list);
        // The adapter gets its own empty list, so rows change only through adapter.add and clear.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            PushInfo info = news.get(position);
            NavigationUtil.openWebView(this, info.url, info.title, false);
        });

        // A missing or non-numeric user id parses to 0 and is sent as is.
        IdiomCommonApi.showPushList(NumberUtil.parseInt(AppInfoUtil.getUserId()), new ResponseCallback<PushDTO>() {
            @Override
            public void onRequestSuccess(PushDTO pushDTO) {
                // A null list, or a page that is closing, leaves the current rows untouched.
                if (pushDTO.data == null || isFinishing()) {
                    return;
                }
                news.clear();
                news.addAll(pushDTO.data);
                adapter.clear();
                for (PushInfo info : news) {
                    // Row text is title, content and time joined by newlines; for example "Hi",
                    // "Body", "10:00" gives "Hi\nBody\n10:00".
                    adapter.add(info.title + "\n" + info.content + "\n" + info.time);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        LogReporter.report(TrackTypeEnum.exitMessageList.getOrigin(), null);
        super.onDestroy();
    }
}

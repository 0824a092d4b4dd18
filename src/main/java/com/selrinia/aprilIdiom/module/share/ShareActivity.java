/*
 * Two independent requests fill the page: one shows the invite id, and the other lists the
 * invited-users summary as key：value lines. Each request updates its text view only when the reply
 * data is a Map; otherwise the view keeps its layout text. The invite button reports
 * clickInviteUser and opens a share chooser. Leaving the page reports exitShareActivity.
 */
package com.selrinia.aprilIdiom.module.share;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.selrinia.apiutils.util.NumberUtil;
import com.selrinia.aprilIdiom.R;
import com.selrinia.aprilIdiom.dto.GetInviteIdDTO;
import com.selrinia.aprilIdiom.dto.InviterGoldAndStudentDTO;
import com.selrinia.aprilIdiom.module.base.BaseActivity;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.network.logReport.LogReporter;
import com.selrinia.aprilIdiom.network.logReport.TrackTypeEnum;
import com.selrinia.aprilIdiom.newapi.IdiomCommonApi;
import com.selrinia.aprilIdiom.util.AppConfig;
import com.selrinia.aprilIdiom.util.AppInfoUtil;

import java.util.Map;

/**
 * 邀请页: the user's invite id and what the invited users (students) brought in.
 */
public class ShareActivity extends BaseActivity {
    private TextView inviteIdView;
    private TextView studentsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        inviteIdView = findViewById(R.id.share_invite_id);
        studentsView = findViewById(R.id.share_students);
        findViewById(R.id.share_invite).setOnClickListener(v -> invite());

        IdiomCommonApi.getInviteId(new ResponseCallback<GetInviteIdDTO>() {
            @Override
            public void onRequestSuccess(GetInviteIdDTO dto) {
                if (dto.data instanceof Map) {
                    // A Map without inviteId shows the text "null" after the label.
                    inviteIdView.setText("邀请码：" + ((Map) dto.data).get("inviteId"));
                }
            }
        });
        // A missing or non-numeric user id parses to 0.
        IdiomCommonApi.inviterAndStudent(NumberUtil.parseInt(AppInfoUtil.getUserId()),
                new ResponseCallback<InviterGoldAndStudentDTO>() {
                    @Override
                    public void onRequestSuccess(InviterGoldAndStudentDTO dto) {
                        if (dto.data instanceof Map) {
                            studentsView.setText(describe((Map<?, ?>) dto.data));
                        }
                    }
                });
    }

    /**
     * Writes one line per entry in the map's own iteration order; for example {gold=5, students=2}
     * gives "gold：5\nstudents：2\n", with a trailing newline.
     */
    private static String describe(Map<?, ?> data) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            text.append(entry.getKey()).append("：").append(entry.getValue()).append('\n');
        }
        return text.toString();
    }

    /**
     * 立即邀请: shares the invite link (share url + user id).
     */
    private void invite() {
        LogReporter.report(TrackTypeEnum.clickInviteUser.getOrigin(), null);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // The user id is appended directly to the share url with no separator; for example a url
        // ending in "uid=" plus 42 gives "...uid=42".
        sendIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.getSharedUrl() + AppInfoUtil.getUserId());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "邀请好友"));
    }

    @Override
    protected void onDestroy() {
        // Reported before super.onDestroy, on every exit from the page.
        LogReporter.report(TrackTypeEnum.exitShareActivity.getOrigin(), null);
        super.onDestroy();
    }
}

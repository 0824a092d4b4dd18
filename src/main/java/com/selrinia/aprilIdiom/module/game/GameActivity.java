/*
 * Activity that hosts the game screen. It inflates the game layout chosen through ResIds, records
 * itself in ActivityHolder, applies window settings, and reports itself to ActivityTracker on
 * resume and when it gains focus. The back key goes through handleBackPress, which asks for a
 * second press within two seconds before finishing and ending the process. On devices whose oaid
 * is found in allowedOaids, three taps on the setting view within five seconds, counted by
 * isMultiClick, open the debug settings screen. Permission results are forwarded to
 * PermissionUtil.
 */
package com.selrinia.aprilIdiom.module.game;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.R;
import com.selrinia.aprilIdiom.module.base.BaseActivity;
import com.selrinia.aprilIdiom.util.ActivityHolder;
import com.selrinia.aprilIdiom.util.PermissionUtil;
import com.selrinia.aprilIdiom.util.ResIds;
import com.selrinia.aprilIdiom.util.WindowUtil;
import com.selrinia.aprilIdiom.util.device.NewOaidHelper;
import com.selrinia.base.manager.ActivityTracker;
import com.selrinia.base.setting.SettingDebugActivity;

public class GameActivity extends BaseActivity {
    public String gameUrl;
    public View gameView;
    public View settingView;
    public View rootView;
    public FrameLayout gameContainer;
    private long lastBackPressTime;
    /**
     * Holds the last three tap times in uptime milliseconds, oldest first; it is reset to zeros
     * after a match.
     */
    long[] clickTimes = new long[3];

    public void handleBackPress() {
        // Example: a first press at 10000 shows the hint and stores 10000; a press at 11500 is
        // 1500 ms later and exits, while a press at 12500 is 2500 ms later and only shows the hint
        // again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            // Ends the whole process after finish, not just this screen.
            System.exit(0);
        }
    }

    private boolean isMultiClick(int n, long interval) {
        //数组左移一位
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        //更新数组最后一位
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        //判定最后几次点击是否在interval毫秒内
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - interval)) {
            // After clearing, the next match needs three fresh taps rather than just one more.
            clickTimes = new long[3];//清空数组 免得在此点击时逻辑错误
            return true;
        }
        return false;
    }

    /**
     * Comma-terminated list of oaid values that onCreate checks with contains.
     */
    private String allowedOaids = "86d96eea635a1677,";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = LayoutInflater.from(this).inflate(ResIds.getGameLayoutId(), null);
        setContentView(rootView);

        // The game view id comes from ResIds, while the setting view and container use fixed ids;
        // a lookup returns null if the layout lacks that view, which is why the setting view is
        // null-checked below.
        gameView = findViewById(ResIds.getGameViewId());
        settingView = findViewById(R.id.view_setting);
        gameContainer = findViewById(R.id.game_container);

        ActivityHolder.activity = this;

        WindowUtil.applyWindow(this);

        String oaid = NewOaidHelper.getOaid();
        LogUtil.info("oaid", "main:" + oaid);
        // The debug entry is wired only when an oaid was obtained and appears in allowedOaids.
        if(!TextUtils.isEmpty(oaid) && allowedOaids.contains(oaid)){
            if(settingView!=null){
                settingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isMultiClick(3, 5000)) {
                            SettingDebugActivity.Companion.start(GameActivity.this);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a held back key counts, so auto-repeat cannot fall inside the
        // two-second double-press window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionUtil.onRequestResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking happens both here and on focus gain, so the tracker is updated whenever the
        // window regains focus, even without a resume.
        ActivityTracker.track(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            ActivityTracker.track(this);
        }
    }
}

// Stand-in for the ad SDK's splash ad view: the ad network can't be had here, so a placeholder shows and the app goes on.
package ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.util.NavigationUtil;

public class SplashAdView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout container;
    private TextView placeholder;

    public SplashAdView(Activity activity, FrameLayout container) {
        this.container = container;
        if (container != null) {
            placeholder = new TextView(activity);
            placeholder.setText("AD");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(Color.rgb(0x30, 0x60, 0xA0));
            container.addView(placeholder, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        LogUtil.i("SplashAdView", "splash ad shown");
        // 开屏广告结束：进入主页
        handler.post(() -> {
            LogUtil.i("SplashAdView", "splash ad done");
            NavigationUtil.startMain(activity);
            activity.finish();
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (container != null && placeholder != null) {
            container.removeView(placeholder);
        }
    }
}

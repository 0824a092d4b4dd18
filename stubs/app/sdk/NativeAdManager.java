// Stand-in for the ad SDK's native (feed) ad: the ad network can't be had here, so a placeholder ad shows in the game screen.
package app.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.util.ActivityHolder;

public class NativeAdManager {
    public static final NativeAdManager INSTANCE = new NativeAdManager();
    /**
     * The loaded ad; close hides it, clear drops it so the next show loads a new one.
     */
    private TextView adView;

    public void show() {
        Activity activity = ActivityHolder.activity;
        if (adView == null) {
            adView = new TextView(activity);
            adView.setTag("nativeAd");
            adView.setText("AD");
            adView.setGravity(Gravity.CENTER);
            adView.setTextColor(Color.WHITE);
            adView.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        }
        close();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (200 * activity.getResources().getDisplayMetrics().density), Gravity.BOTTOM);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adView, lp);
        LogUtil.i("NativeAdManager", "show");
    }

    public void close() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    public void clear() {
        if (adView != null && adView.getParent() == null) {
            adView = null;
        }
    }

    public void destroy() {
        close();
        adView = null;
    }
}

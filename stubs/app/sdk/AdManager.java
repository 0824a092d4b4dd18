// Stand-in for the ad SDK's in-dialog native ad: the ad network can't be had here, so a placeholder ad fills the container.
package app.sdk;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrinia.apiutils.util.LogUtil;

public class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    private TextView adView;

    public void show(ViewGroup container) {
        dismiss();
        adView = new TextView(container.getContext());
        adView.setTag("dialogAd");
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.BLACK);
        adView.setBackgroundColor(Color.rgb(0xB2, 0xDF, 0xDB));
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LogUtil.i("AdManager", "show");
    }

    public void dismiss() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}

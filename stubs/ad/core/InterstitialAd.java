// Stand-in for the ad SDK's interstitial ad: the ad network can't be had here, so a placeholder shows and closes after a second.
package ad.core;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.util.ActivityHolder;

public class InterstitialAd {

    public void show() {
        Dialog dialog = new Dialog(ActivityHolder.activity);
        TextView adView = new TextView(ActivityHolder.activity);
        adView.setTag("interstitial");
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0x6A, 0x1B, 0x9A));
        dialog.setContentView(adView);
        dialog.show();
        LogUtil.i("InterstitialAd", "show");
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 1000L);
    }
}

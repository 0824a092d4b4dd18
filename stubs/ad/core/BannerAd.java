// Stand-in for the ad SDK's banner ad: the ad network can't be had here, so a placeholder banner shows in the game screen.
package ad.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.util.ActivityHolder;
import com.selrinia.base.AppConstants;

public class BannerAd {
    private TextView bannerView;

    public void load(String codeId) {
        Activity activity = ActivityHolder.activity;
        boolean top = codeId != null && codeId.equals(AppConstants.getInstance().getAD_CODE_ID_BANNER_TOP());
        bannerView = new TextView(activity);
        bannerView.setTag("banner:" + codeId);
        bannerView.setText("AD " + codeId);
        bannerView.setGravity(Gravity.CENTER);
        bannerView.setTextColor(Color.BLACK);
        bannerView.setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (60 * activity.getResources().getDisplayMetrics().density), top ? Gravity.TOP : Gravity.BOTTOM);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(bannerView, lp);
        LogUtil.i("BannerAd", "load " + codeId);
    }

    public void close() {
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }
}

/*
 * Loads top and bottom banner ads on request from the web layer and closes both on demand. The ad
 * code ID is picked by slot type and page name. Static fields hold the two current ads, plus the
 * time and page of the last top load. Those last two decide whether a new request fills the top
 * slot or the bottom one.
 */
package app.sdk;

import ad.core.BannerAd;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.util.HostUtils;
import com.selrinia.base.AppConstants;

import org.json.JSONObject;

/**
 * banner
 */
public class AdBannerSelectUtil {
    /**
     * Replaced rather than closed on each top load; closeBannerAd closes whichever instances are
     * held at that moment.
     */
    public static BannerAd topBannerAd;

    public static BannerAd bottomBannerAd;
    /**
     * 加载广告时间
     */
    public static long loadAdTime = 0L;
    /**
     * 上一次浏览页面
     */
    public static String lastViewName;

    public static void closeBannerAd(JSONObject param) {
        LogUtil.i("AdBannerSelectUtil" + param.toString());
        // Either slot may still be null if it was never loaded.
        if (topBannerAd != null) {
            topBannerAd.close();
        }
        if (bottomBannerAd != null) {
            bottomBannerAd.close();
        }
    }

    public static void showBannerAd(String type, String viewName) {
        LogUtil.i("AdBannerSelectUtil show  type = " + type + "，viewName = " + viewName);
        if (type == null || viewName == null) {
            return;
        }
        String codeId;
        //顶部广告
        if (type.equals("top")) {
            // A "top" request uses the top code ID whatever the page is.
            codeId = AppConstants.getInstance().getAD_CODE_ID_BANNER_TOP();
        }
        //底部广告
        else if (type.equals("bottom") && !isPageSigninView(viewName)) {
            codeId = AppConstants.getInstance().getAD_CODE_ID_BANNER_BOTTOM();
        } else {
            codeId = AppConstants.getInstance().getAD_CODE_ID_BANNER_BOTTOM_BIG();
        }
        long currentTime = System.currentTimeMillis();
        LogUtil.i("AdBannerSelectUtil currentTime = " + currentTime+ "，loadAdTime = " + loadAdTime);
        // A request from the same page within 500 ms of the last top load goes into the bottom slot
        // and keeps the old loadAdTime. For example, loads at 0 ms and 300 ms fill top and then bottom.
        if (currentTime - loadAdTime < 500 && HostUtils.isEqual(viewName, lastViewName)) {
            //500ms内再次请求则加载到第二个广告位
            bottomBannerAd = new BannerAd();
            bottomBannerAd.load(codeId);
            // Clearing the page name means a third quick request from the same page no longer
            // matches, so it loads into the top slot again.
            lastViewName = "";
            return;
        }
        //重置加载广告时间
        loadAdTime = System.currentTimeMillis();
        // Stored together with loadAdTime so that the next call can detect a quick repeat from
        // this same page.
        lastViewName = viewName;

        topBannerAd = new BannerAd();
        topBannerAd.load(codeId);
    }

    private static Boolean isPageSigninView(String viewName) {
        // Exact, case-sensitive match on the page name.
        return viewName.equals("PageSigninView");
    }
}

/*
 * Opens WebViewActivity under Robolectric with url, title and isStopUrl extras, or with a link,
 * and checks what it loads, its header and its loading dialog. It also checks how back and the
 * close button behave, including the return to MainActivity. page() digs out the WebView inside
 * the CommonWebView in the container, so that its shadow can report loads and stand in for back
 * history.
 */
package com.selrinia.aprilIdiom.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mia.commons.widget.CommonHeader;
import com.selrinia.aprilIdiom.R;
import com.selrinia.aprilIdiom.module.base.BaseActivity;
import com.selrinia.aprilIdiom.module.main.MainActivity;
import com.selrinia.aprilIdiom.uiwidget.dialog.MYProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * With isStopUrl true, back stays on the page, as linkOpensItsUrlAndStopUrlKeepsThePage
     * checks.
     */
    private static Intent intent(String url, boolean stopUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "帮助");
        intent.putExtra("isStopUrl", stopUrl);
        return intent;
    }

    private static WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The system WebView that the X5 view falls back to (its shadow records loads and history). */
    private static WebView page(WebViewActivity activity) {
        ViewGroup container = activity.findViewById(R.id.container);
        // The container's first child is the CommonWebView; getView() returns the android WebView
        // whose shadow records loads and back calls.
        return (WebView) ((CommonWebView) container.getChildAt(0)).getView();
    }

    @Test
    public void showsThePageGoesBackThroughHistoryThenClosesToHome() {
        Intent intent = intent("https://help.example/a", false);
        // With this extra set, closing the screen starts MainActivity.
        intent.putExtra(BaseActivity.EXTRA_START_HOME_WHEN_FINISH, true);
        WebViewActivity activity = open(intent);
        CommonHeader header = activity.findViewById(R.id.commonHeader);
        assertEquals("帮助", header.getTitleTextView().getText().toString());
        WebView page = page(activity);
        assertEquals("https://help.example/a", shadowOf(page).getLastLoadedUrl());

        // while a page loads the progress dialog shows
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://help.example/b", null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof MYProgressDialog && loading.isShowing());
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://help.example/b");
        assertFalse(loading.isShowing());

        // With history, back goes back one page and the screen stays open; without history, the
        // header's left button finishes it.
        shadowOf(page).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowOf(page).setCanGoBack(false);
        header.getLeftButton().performClick();
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void linkOpensItsUrlAndStopUrlKeepsThePage() {
        Intent intent = intent(null, true);
        // The url extra is null, so the page comes from the link's url query parameter, decoded.
        intent.setData(Uri.parse("aprilidiom://web?url=https%3A%2F%2Fhelp.example%2Flink"));
        WebViewActivity activity = open(intent);
        assertEquals("https://help.example/link", shadowOf(page(activity)).getLastLoadedUrl());
        // Opened this way, the header is hidden and back does not close the screen.
        assertEquals(View.GONE, activity.findViewById(R.id.commonHeader).getVisibility());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutUrlToastsAndLoadsNothing() {
        // With neither a url extra nor a link, a toast shows and the container gets no web view.
        WebViewActivity activity = open(intent(null, false));
        assertEquals("当前路径异常,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
    }
}

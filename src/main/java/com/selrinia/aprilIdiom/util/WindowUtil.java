/*
 * Sets the game page's window to full screen with the screen kept on, and copies text to the
 * clipboard through the application's clipboard service.
 */
package com.selrinia.aprilIdiom.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.WindowManager;

import com.selrinia.aprilIdiom.application.MyApplication;

public class WindowUtil {

    /**
     * 游戏页：全屏、屏幕常亮
     */
    public static void applyWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getCurrentApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The new plain-text clip replaces whatever the clipboard held; "text" is only the clip's
        // label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}

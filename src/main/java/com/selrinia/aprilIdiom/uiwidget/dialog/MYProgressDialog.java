/*
 * A loading dialog built in code, without a layout file. It shows a centred vertical column with a
 * spinner above one text line; the text starts as a loading message and setMessage replaces it.
 */
package com.selrinia.aprilIdiom.uiwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrinia.aprilIdiom.R;

/**
 * 加载中对话框: 转圈加一行提示文字
 */
public class MYProgressDialog extends Dialog {

    private final TextView messageView;

    public MYProgressDialog(Context context) {
        super(context, R.style.ProgressDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels, e.g. 48 px at density 3; the int cast drops any fraction, so
        // 16 × 2.625 = 42.0 stays 42.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setText("加载中...");
        layout.addView(messageView);
        setContentView(layout);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}

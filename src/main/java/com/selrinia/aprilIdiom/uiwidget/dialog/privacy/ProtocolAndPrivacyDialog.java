/*
 * Wraps a non-cancelable AlertDialog whose agree and disagree buttons forward to a single
 * listener, so the user must press one of them to leave. The listener is read at click time, so it
 * can be set after construction. A click with no listener only closes the dialog.
 */
package com.selrinia.aprilIdiom.uiwidget.dialog.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 用户协议与隐私政策弹框：同意 / 不同意
 */
public class ProtocolAndPrivacyDialog {

    public interface OnProtocolAndPrivacyDialogClickListener {
        void onAgree();

        void onCancel();
    }

    private final AlertDialog dialog;
    private OnProtocolAndPrivacyDialogClickListener listener;

    public ProtocolAndPrivacyDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用！在使用前请阅读《用户协议》和《隐私政策》。"
                        + "同意后我们才会初始化统计、推送等第三方服务并申请必要的权限。")
                .setCancelable(false)
                .setPositiveButton("同意", (DialogInterface d, int which) -> {
                    if (listener != null) {
                        listener.onAgree();
                    }
                })
                .setNegativeButton("不同意", (DialogInterface d, int which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    public void setOnProtocolAndPrivacyDialogClickListener(OnProtocolAndPrivacyDialogClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The isShowing check makes dismiss do nothing on a dialog that was never shown or is
        // already closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * A dialog fragment that shows a given amount in its layout and closes from its close button. show
 * adds it in a transaction committed with state loss allowed, and skips activities that are
 * finishing.
 */
package com.selrinia.aprilIdiom.uiwidget.dialog.jumpDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.selrinia.aprilIdiom.R;

/**
 * 提现中奖弹窗：显示到账金额
 */
public class WithDrawSuccessDialog extends DialogFragment {
    private final String money;

    public WithDrawSuccessDialog(String money) {
        this.money = money;
    }

    @Override
    public int getTheme() {
        return R.style.NoBackDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.withdraw_success_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_withdraw_money)).setText(money);
        // dismissAllowingStateLoss matches show, since the dialog may be closed after the activity
        // has saved its state.
        view.findViewById(R.id.btn_withdraw_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    /**
     * 网络回调里弹出，页面可能已保存状态，所以允许丢失状态
     */
    public void show(Activity activity, FragmentManager manager, String tag) {
        if (activity.isFinishing()) {
            return;
        }
        // Adds with a tag instead of calling DialogFragment.show, so that commitAllowingStateLoss
        // can be used.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}

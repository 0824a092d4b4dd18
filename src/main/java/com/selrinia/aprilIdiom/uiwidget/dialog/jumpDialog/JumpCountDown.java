/*
 * Only passes the total time and tick interval, both in milliseconds, to CountDownTimer;
 * subclasses still supply onTick and onFinish.
 */
package com.selrinia.aprilIdiom.uiwidget.dialog.jumpDialog;

import android.os.CountDownTimer;

/**
 * 弹窗倒计时，每一秒与结束时做什么由子类决定
 */
public abstract class JumpCountDown extends CountDownTimer {

    public JumpCountDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}

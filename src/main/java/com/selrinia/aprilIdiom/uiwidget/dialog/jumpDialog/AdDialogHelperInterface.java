/*
 * Callbacks for a rewarded video ad: one for a successful display and one for the reward check
 * result, which may throw InterruptedException.
 */
package com.selrinia.aprilIdiom.uiwidget.dialog.jumpDialog;

import java.util.List;
import java.util.Map;

/**
 * 激励视频广告的回调
 */
public interface AdDialogHelperInterface {
    void showAdSuccess();

    void onRewardVerify(boolean rewardVerify, String requestId, String adCodeId, List<Map<String, Object>> adIps) throws InterruptedException;
}

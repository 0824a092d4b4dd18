// Stand-in for Tencent YSDK's anti-addiction listener (YSDK is not on Maven Central).
package com.tencent.ysdk.module.antiaddiction.listener;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

public interface AntiAddictListener {
    /** 禁止登录通知 */
    void onLoginLimitNotify(AntiAddictRet ret);

    /** 游戏时长通知 */
    void onTimeLimitNotify(AntiAddictRet ret);
}

// Stand-in for Tencent YSDK's user listener (YSDK is not on Maven Central): what the service reports about the account.
package com.tencent.ysdk.module.user;

public interface UserListener {
    void OnLoginNotify(UserLoginRet ret);

    void OnRelationNotify(UserRelationRet relationRet);

    void OnWakeupNotify(WakeupRet ret);
}

// Stand-in for Tencent YSDK's login result (YSDK is not on Maven Central): flag 0 is a successful login.
package com.tencent.ysdk.module.user;

import com.tencent.ysdk.framework.common.ePlatform;

public class UserLoginRet {
    public int flag;
    public int ret;
    public String msg;
    public ePlatform platform;
    /** How the login came about; the app skips the game-start report for type 2. */
    public int loginType;

    public int getLoginType() {
        return loginType;
    }

    @Override
    public String toString() {
        return "UserLoginRet{flag=" + flag + ", ret=" + ret + ", msg=" + msg + ", platform=" + platform
                + ", loginType=" + loginType + "}";
    }
}

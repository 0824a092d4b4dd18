// Stand-in for Tencent YSDK's wake-up result (YSDK is not on Maven Central).
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;
}

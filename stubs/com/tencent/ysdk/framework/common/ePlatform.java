// Stand-in for Tencent YSDK's login platforms (YSDK is not on Maven Central): only the guest platform is used.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    Guest
}

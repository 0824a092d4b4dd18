// Stand-in for Tencent YSDK's anti-addiction notice (YSDK is not on Maven Central): type 1 notice, 2 forced exit,
// 3 web page at url.
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int ret;
    public String ruleFamily;
    public int type;
    public int modal;
    public String title;
    public String content;
    public String url;

    @Override
    public String toString() {
        return "AntiAddictRet{ret=" + ret + ", ruleFamily=" + ruleFamily + ", type=" + type + ", modal=" + modal
                + ", title=" + title + ", content=" + content + ", url=" + url + "}";
    }
}

/*
 * Carries a show flag with a message, group id, rid and three lists of ad address strings.
 */
package com.selrinia.aprilIdiom.dto;

import java.util.List;

public class JudgeRewardAdShowInfo {
    public boolean show;
    public String msg;
    public int groupId;
    public String rid;
    public List<String> adIps;
    public List<String> adHttps;
    public List<String> adHttpsPost;
}

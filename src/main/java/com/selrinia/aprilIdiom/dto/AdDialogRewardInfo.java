/*
 * Plain public fields; money and doubleReward are kept as strings.
 */
package com.selrinia.aprilIdiom.dto;

/**
 * 激励视频弹窗的奖励信息
 */
public class AdDialogRewardInfo {
    public int taskid;
    public String money;
    public boolean isDouble;
    public String doubleReward;
    public int adShowType;
    public String adId;
}

/*
 * Reward for one task: either a cash amount or a gold count, optional follow-up gold data, and
 * in-game reward detail kept as a raw JSONObject.
 */
package com.selrinia.aprilIdiom.dto;

import org.json.JSONObject;

public class TaskRewardInfo {
    /**
     * 任务id
     */
    public Integer taskId;

    /**
     * 是否是金额奖励
     */
    public boolean cash;

    /**
     * 金额奖励
     */
    public String money;

    /**
     * 是否有金币再摇
     */
    public boolean goldMore;

    /**
     * 金币数量
     */
    public int goldVal;

    /**
     * 金币再摇数据
     */
    public GoldAgainRewardInfo goldMoreData;

    /**
     * 游戏内奖励
     */
    public JSONObject gameRewardDetail;
}

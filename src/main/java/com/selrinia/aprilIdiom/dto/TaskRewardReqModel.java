/*
 * Write-only request model: private fields with setters and no getters, so only reflection-based
 * serialization reads them. Fields never set keep Java defaults, 0 for taskId and rewardId and
 * null for the six strings.
 */
package com.selrinia.aprilIdiom.dto;

/**
 * 提交任务奖励的请求参数
 */
public class TaskRewardReqModel {
    private int taskId;
    private int rewardId;
    private String adCodeId;
    private String userId;
    private String boxId;
    private String moreId;
    private String requestId;
    private String hsToken;

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setMoreId(String moreId) {
        this.moreId = moreId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setHsToken(String hsToken) {
        this.hsToken = hsToken;
    }
}

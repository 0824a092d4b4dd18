/*
 * Plain reward fields: more id, gold value, status flag and task id.
 */
package com.selrinia.aprilIdiom.dto;

public class GoldAgainRewardInfo {
    public String moreId;

    public int goldVal;

    public boolean moreStatus;

    public int taskId;
}

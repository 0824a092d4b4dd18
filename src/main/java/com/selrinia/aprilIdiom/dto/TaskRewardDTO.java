/*
 * Reply wrapping a TaskRewardInfo object in its data field.
 */
package com.selrinia.aprilIdiom.dto;

public class TaskRewardDTO extends BaseDTO {
    public TaskRewardInfo data;
}

/*
 * Request body: task id as a string and user id as a nullable boxed Integer.
 */
package com.selrinia.aprilIdiom.dto;

public class SaveTaskReq {
    public String taskId;

    public Integer userId;

    public SaveTaskReq(String taskId, Integer userId) {
        this.taskId = taskId;
        this.userId = userId;
    }
}

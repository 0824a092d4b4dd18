package com.selrinia.aprilIdiom.dto;

public class TaskLisRewardDTO extends BaseDTO {
    public Object data;

    public Object getData() {
        return data;
    }
}

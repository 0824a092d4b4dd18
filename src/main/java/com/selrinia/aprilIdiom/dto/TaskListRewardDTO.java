/*
 * Reply with untyped data, also readable through getData.
 */
package com.selrinia.aprilIdiom.dto;

public class TaskListRewardDTO extends BaseDTO {
    public Object data;

    public Object getData() {
        return data;
    }
}

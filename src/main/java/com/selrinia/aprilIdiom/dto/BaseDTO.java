/*
 * Common reply envelope holding a status code and message; subclasses add the data.
 */
package com.selrinia.aprilIdiom.dto;

public class BaseDTO {
    public int code;

    public String message;

    /**
     * 接口成功：code == 200
     */
    public boolean isSucceeded() {
        return code == 200;
    }
}

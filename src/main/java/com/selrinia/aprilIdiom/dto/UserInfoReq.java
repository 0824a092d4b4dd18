/*
 * Request body holding a nullable boxed user id.
 */
package com.selrinia.aprilIdiom.dto;

public class UserInfoReq {
    public Integer userId;

    public UserInfoReq(Integer userId) {
        this.userId = userId;
    }
}

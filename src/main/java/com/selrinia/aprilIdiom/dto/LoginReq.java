/*
 * Login request body: open id, avatar, nickname, three ext strings and an optional string. All are
 * set by the constructor in that order, and any of them may be null.
 */
package com.selrinia.aprilIdiom.dto;

public class LoginReq {
    public String openId;

    public String headImg;

    public String nickName;

    public String ext1;

    public String ext2;

    public String ext3;

    public String optional;

    public LoginReq(String openId, String headImg, String nickName, String ext1, String ext2, String ext3,
                    String optional) {
        this.openId = openId;
        this.headImg = headImg;
        this.nickName = nickName;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.ext3 = ext3;
        this.optional = optional;
    }
}

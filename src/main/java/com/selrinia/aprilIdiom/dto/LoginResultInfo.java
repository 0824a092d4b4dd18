/*
 * Logged-in user: id as a string, nickname, avatar, and a string-to-string token map.
 */
package com.selrinia.aprilIdiom.dto;

import java.util.Map;

public class LoginResultInfo {
    public String userId;

    public String nickName;

    public String headImg;

    public Map<String, String> tokens;
}

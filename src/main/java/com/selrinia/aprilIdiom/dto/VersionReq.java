/*
 * Request body holding one oauth id string.
 */
package com.selrinia.aprilIdiom.dto;

public class VersionReq {
    public String oauthId;

    public VersionReq(String oauthId) {
        this.oauthId = oauthId;
    }
}

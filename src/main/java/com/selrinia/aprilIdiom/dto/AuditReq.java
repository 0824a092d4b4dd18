/*
 * Request body pairing a device oaid with the install channel.
 */
package com.selrinia.aprilIdiom.dto;

public class AuditReq {
    public String oaid;

    public String channel;

    public AuditReq(String oaid, String channel) {
        this.oaid = oaid;
        this.channel = channel;
    }
}

/*
 * Request body that AdIpRecorder fills with the request id, ad slot and IPs.
 */
package com.selrinia.aprilIdiom.dto;

import java.util.List;

public class IpErrorReq {
    public String rid;

    public String adCodeId;

    public List<String> ips;
}

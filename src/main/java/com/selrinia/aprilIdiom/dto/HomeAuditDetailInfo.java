/*
 * Two int codes, ad type and ad status, with no constraints on either.
 */
package com.selrinia.aprilIdiom.dto;

public class HomeAuditDetailInfo {
    public int adType;

    public int adStatus;
}

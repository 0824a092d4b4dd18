/*
 * Reply wrapping a HomeAuditInfo object in its data field.
 */
package com.selrinia.aprilIdiom.dto;

public class HomeAuditDTO extends BaseDTO {
    public HomeAuditInfo data;
}

/*
 * Reply whose withdrawal history data is left untyped as Object.
 */
package com.selrinia.aprilIdiom.dto;

public class WithdrawHistoryDTO extends BaseDTO {
    public Object data;
}

/*
 * Reply wrapping a WithdrawInfo, which carries only a display money string.
 */
package com.selrinia.aprilIdiom.dto;

public class WithdrawDTO extends BaseDTO {
    public WithdrawInfo data;
}

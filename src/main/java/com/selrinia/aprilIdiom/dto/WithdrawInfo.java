/*
 * Single money string formatted for display.
 */
package com.selrinia.aprilIdiom.dto;

public class WithdrawInfo {
    public String showMoney;
}

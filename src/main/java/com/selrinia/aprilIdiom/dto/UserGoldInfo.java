/*
 * Gold balance, money as a string, and the list of cash tiers; getters cover only the first two.
 */
package com.selrinia.aprilIdiom.dto;

import java.util.List;

public class UserGoldInfo {
    public int goldVal;

    public String money;

    public List<GoldGradeInfo> cashInfos;

    public int getGoldVal() {
        return goldVal;
    }

    public String getMoney() {
        return money;
    }
}

/*
 * One cash tier with plain public fields and matching getters. money is kept as a string; the
 * other values are ints.
 */
package com.selrinia.aprilIdiom.dto;

public class GoldGradeInfo {
    public int id;

    public int goldVal;

    public int cnt;

    public int userCnt;

    public int status;

    public String money;

    public int getId() {
        return id;
    }

    public int getGoldVal() {
        return goldVal;
    }

    public int getCnt() {
        return cnt;
    }

    public int getUserCnt() {
        return userCnt;
    }

    public int getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }
}

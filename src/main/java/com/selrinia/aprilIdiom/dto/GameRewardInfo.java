/*
 * One in-game reward entry whose public fields each have a plain getter. The fields are boxed
 * Integers and Strings, so any of them can be null when no value was set.
 */
package com.selrinia.aprilIdiom.dto;

public class GameRewardInfo {
    public Integer id;

    public Integer gameReward;

    public Integer gameRewardType;

    public String showName;

    public String imgUrl;

    public Integer goldVal;

    public String info;

    public Integer getGameReward() {
        return gameReward;
    }

    public Integer getGameRewardType() {
        return gameRewardType;
    }

    public Integer getGoldVal() {
        return goldVal;
    }

    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getShowName() {
        return showName;
    }
}

package com.selrinia.aprilIdiom.gamecore.loader.api;

/**
 * 游戏引擎回报的事件
 */
public interface GameCallback {

    /** 游戏页面加载完成 */
    void onGameLoaded();

    /** 游戏加载失败 */
    void onGameError(String msg);
}

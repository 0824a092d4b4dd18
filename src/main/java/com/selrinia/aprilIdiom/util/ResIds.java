/*
 * Exposes the game screen's layout id and cover view id from R through methods, not direct
 * references.
 */
package com.selrinia.aprilIdiom.util;

import com.selrinia.aprilIdiom.R;

/**
 * 游戏页使用的资源 id
 */
public class ResIds {

    public static int getGameLayoutId() {
        return R.layout.activity_game;
    }

    /**
     * 游戏加载完成前盖在引擎视图上的封面（MainActivity.hideGameView 隐藏它）
     */
    public static int getGameViewId() {
        return R.id.game_view;
    }
}

/*
 * Logs each engine event under the GameCallback tag. On load it calls the static
 * MainActivity.hideGameView; on error it shows a short toast using the held context.
 */
package com.selrinia.aprilIdiom.gamecore;

import android.content.Context;
import android.widget.Toast;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.gamecore.loader.api.GameCallback;
import com.selrinia.aprilIdiom.module.main.MainActivity;

/**
 * 游戏页默认的引擎回调
 */
public class DefaultGameCallback implements GameCallback {

    /**
     * Held only to build the error toast.
     */
    private final Context context;

    public DefaultGameCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onGameLoaded() {
        LogUtil.info("GameCallback", "game loaded");
        // 游戏已显示，去掉封面
        MainActivity.hideGameView();
    }

    @Override
    public void onGameError(String msg) {
        LogUtil.info("GameCallback", "game error:" + msg);
        Toast.makeText(context, "游戏加载失败", Toast.LENGTH_SHORT).show();
    }
}

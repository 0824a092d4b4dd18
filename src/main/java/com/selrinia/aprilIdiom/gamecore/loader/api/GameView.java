/*
 * Engine view contract: callback, string params, an int mode, the Android View, pause and resume,
 * and release.
 */
package com.selrinia.aprilIdiom.gamecore.loader.api;

import android.view.View;

/**
 * 游戏引擎的视图
 */
public interface GameView {

    void setCallback(GameCallback callback);

    void setParam(String key, String value);

    void setMode(int mode);

    View getView();

    void release();

    void onPause();

    void onResume();
}

/*
 * Lets the game hide or show the channel's floating toolbar.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;

/**
 * 悬浮工具栏
 */
public interface IToolBar {

    void hideFloatToolBar(Activity activity);

    void showFloatToolBar(Activity activity);
}

package com.velnevel.game.api.connector;

/**
 * 退出SDK: lets the channel release its SDK when the game quits.
 */
public interface IExitSdk {

    void onExitSdk();
}

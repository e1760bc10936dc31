package com.velnevel.game.api.connector;

import android.app.Activity;

/**
 * 退出接口: asks the channel how the game should exit; the answer goes to the listener.
 */
public interface IExit {

    void onExit(Activity mActivity, IExitCallback listener);
}

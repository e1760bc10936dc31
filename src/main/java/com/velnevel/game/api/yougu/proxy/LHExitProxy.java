/*
 * Exit is asynchronous: onExit stores the game's callback in LHCallbackListener and then asks the
 * platform to exit. The answer comes through LHActivityProxy's listener as code 9 or code 10.
 */
package com.velnevel.game.api.yougu.proxy;

import android.app.Activity;

import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.connector.IExit;
import com.velnevel.game.api.connector.IExitCallback;
import com.velnevel.game.api.connector.IExitSdk;
import com.sy.framework.platform.SYSDKPlatform;

/**
 * 游谷退出SDK Proxy
 *
 */
public class LHExitProxy implements IExit, IExitSdk {

    @Override
    public void onExitSdk() {
    }

    @Override
    public void onExit(Activity mActivity, final IExitCallback listener) {
        LHCallbackListener.getInstance().setExitListener(listener);
        SYSDKPlatform.getInstance().doExit();
    }
}

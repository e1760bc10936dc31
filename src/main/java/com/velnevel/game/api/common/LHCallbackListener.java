package com.velnevel.game.api.common;

import com.velnevel.game.api.connector.IExitCallback;
import com.velnevel.game.api.connector.IHandleCallback;
import com.velnevel.game.api.connector.IUserListener;

/**
 * 全局回调持有者: keeps the listeners the game hands to the proxies, so that the SDK answers
 * arriving later (in LHActivityProxy) can reach them. Each setter replaces the previous listener.
 */
public class LHCallbackListener {

    private static LHCallbackListener instance;

    private IUserListener userListener;
    private IHandleCallback payListener;
    private IExitCallback exitListener;

    /**
     * Lazily created shared instance.
     */
    public static synchronized LHCallbackListener getInstance() {
        if (instance == null) {
            instance = new LHCallbackListener();
        }
        return instance;
    }

    public IUserListener getUserListener() {
        return userListener;
    }

    public void setUserListener(IUserListener userListener) {
        this.userListener = userListener;
    }

    public IHandleCallback getPayListener() {
        return payListener;
    }

    public void setPayListener(IHandleCallback payListener) {
        this.payListener = payListener;
    }

    public IExitCallback getExitListener() {
        return exitListener;
    }

    public void setExitListener(IExitCallback exitListener) {
        this.exitListener = exitListener;
    }
}

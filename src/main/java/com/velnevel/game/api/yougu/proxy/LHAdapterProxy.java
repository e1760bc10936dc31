package com.velnevel.game.api.yougu.proxy;

import com.velnevel.game.api.connector.IActivity;
import com.velnevel.game.api.connector.IAdapterProxy;
import com.velnevel.game.api.connector.IExit;
import com.velnevel.game.api.connector.IExtend;
import com.velnevel.game.api.connector.IPay;
import com.velnevel.game.api.connector.IToolBar;
import com.velnevel.game.api.connector.IUserManager;

/**
 * 游谷渠道适配器: creates the yougu proxies once and hands them out. Created by reflection
 * from the class name in AdapterProxy.createProxy(), so it needs its public no-argument
 * constructor and must not be moved or renamed without changing that string.
 */
public class LHAdapterProxy implements IAdapterProxy {

    private final LHActivityProxy activityProxy;
    private final LHUserManagerProxy userManagerProxy;
    private final LHPayProxy payProxy;
    private final LHExitProxy exitProxy;
    private final LHExtendProxy extendProxy;
    private final LHToolBarProxy toolBarProxy;

    public LHAdapterProxy() {
        // LHActivityProxy registers the channel's ICheckSupport answers when it is created.
        activityProxy = new LHActivityProxy();
        userManagerProxy = new LHUserManagerProxy();
        payProxy = new LHPayProxy();
        exitProxy = new LHExitProxy();
        extendProxy = new LHExtendProxy();
        toolBarProxy = new LHToolBarProxy();
    }

    @Override
    public IActivity getActivityProxy() {
        return activityProxy;
    }

    @Override
    public IUserManager getUserManagerProxy() {
        return userManagerProxy;
    }

    @Override
    public IPay getPayProxy() {
        return payProxy;
    }

    @Override
    public IExit getExitProxy() {
        return exitProxy;
    }

    @Override
    public IExtend getExtendProxy() {
        return extendProxy;
    }

    @Override
    public IToolBar getToolBarProxy() {
        return toolBarProxy;
    }
}

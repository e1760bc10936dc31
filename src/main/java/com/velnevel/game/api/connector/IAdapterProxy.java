package com.velnevel.game.api.connector;

/**
 * 渠道适配器: hands out the channel's proxies. The implementing class is named by
 * AdapterProxy.createProxy() and created by GameApi.
 */
public interface IAdapterProxy {

    IActivity getActivityProxy();

    IUserManager getUserManagerProxy();

    IPay getPayProxy();

    IExit getExitProxy();

    IExtend getExtendProxy();

    IToolBar getToolBarProxy();
}

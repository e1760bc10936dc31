package com.velnevel.game.api;

import android.app.Activity;
import android.util.Log;

import com.velnevel.game.api.common.LHChannelInfo;
import com.velnevel.game.api.connector.IAdapterProxy;
import com.velnevel.game.api.proxy.AdapterProxy;
import com.velnevel.game.api.util.SDKTools;

/**
 * 游戏接口入口: creates the channel adapter named by AdapterProxy.createProxy() and keeps the
 * channel info.
 */
public class GameApi {

    private static final String TAG = "GameApi";
    private static GameApi instance;

    private IAdapterProxy adapterProxy;
    private LHChannelInfo channelInfo = new LHChannelInfo();

    private GameApi() {
        String className = AdapterProxy.createProxy();
        try {
            adapterProxy = (IAdapterProxy) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            // The adapter stays null; getAdapterProxy() then returns null.
            Log.e(TAG, "创建渠道适配器失败: " + className, e);
        }
    }

    /**
     * Lazily created shared instance; the adapter is created with it.
     */
    public static synchronized GameApi getInstance() {
        if (instance == null) {
            instance = new GameApi();
        }
        return instance;
    }

    /**
     * @return the channel adapter, or null when it could not be created
     */
    public IAdapterProxy getAdapterProxy() {
        return adapterProxy;
    }

    /**
     * Fills the channel info: channelId from yougu_sdk.properties, subChannelId from the
     * adapter's extend proxy (left "" when there is no adapter).
     */
    public void InitChannelInfo(Activity activity) {
        LHChannelInfo info = new LHChannelInfo();
        info.setChannelId(SDKTools.GetSdkProperty(activity, "channelId"));
        if (adapterProxy != null) {
            info.setSubChannelId(adapterProxy.getExtendProxy().getSubChannelId(activity));
        } else {
            Log.e(TAG, "渠道适配器为空, subChannelId 为空");
        }
        channelInfo = info;
    }

    /**
     * @return the channel info from the latest InitChannelInfo; never null (empty before it)
     */
    public LHChannelInfo getChannelInfo() {
        return channelInfo;
    }
}

package com.velnevel.game.api.connector;

import android.app.Activity;

import com.velnevel.game.api.common.LHRole;

/**
 * 扩展接口: sub-channel id, role data reporting and the channel's optional pages.
 */
public interface IExtend {

    String getSubChannelId(Activity activity);

    void realNameRegister(Activity activity, IHandleCallback handleCallback);

    void enterBBS(Activity activity);

    void enterUserCenter(Activity activity);

    /**
     * Reports a created, logged-in or upgraded role to the channel.
     */
    void submitRoleData(Activity activity, LHRole role);

    void GainGameCoin(Activity activity, String paramString);

    void ConsumeGameCoin(Activity activity, String paramString);
}

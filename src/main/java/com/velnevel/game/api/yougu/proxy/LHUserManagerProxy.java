/*
 * Turns game login and logout into Yougu platform calls whose results arrive asynchronously
 * through LHActivityProxy's listener. That listener reports to the IUserListener stored by
 * setUserListener, so setUserListener must run before login or logout. Guest, account-switch and
 * user-info calls do nothing here.
 */
package com.velnevel.game.api.yougu.proxy;

import android.app.Activity;

import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.common.LHUser;
import com.velnevel.game.api.connector.IUserListener;
import com.velnevel.game.api.connector.IUserManager;
import com.sy.framework.platform.SYSDKPlatform;

/**
 * 游谷登录Proxy
 *
 */
public class LHUserManagerProxy implements IUserManager {

    @Override
    public void setUserListener(Activity mActivity, IUserListener listener) {
        LHCallbackListener.getInstance().setUserListener(listener);
    }

    @Override
    public void login(Activity mActivity, Object obj) {
        SYSDKPlatform.getInstance().doLogin();
    }


    @Override
    public void updateUserInfo(Activity mActivity, LHUser info) {
    }

    @Override
    public void logout(Activity mActivity, Object obj) {
        // Logout is implemented as the platform's account switch; a failure comes back as code 6
        // and is reported through onLogout with status 12.
        SYSDKPlatform.getInstance().doAccountSwitch();
    }

    @Override
    public void loginGuest(Activity activity, Object paramObject) {
    }

    @Override
    public void switchAccount(Activity activity, Object paramObject) {
    }

    @Override
    public void guestRegist(Activity activity, String paramString) {
    }
}

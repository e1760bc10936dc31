package com.velnevel.game.api.connector;

import android.app.Activity;

import com.velnevel.game.api.common.LHUser;

/**
 * 用户管理接口: login, logout and account actions; results go to the IUserListener set with
 * setUserListener.
 */
public interface IUserManager {

    void setUserListener(Activity mActivity, IUserListener listener);

    void login(Activity mActivity, Object obj);

    void updateUserInfo(Activity mActivity, LHUser info);

    void logout(Activity mActivity, Object obj);

    void loginGuest(Activity activity, Object paramObject);

    void switchAccount(Activity activity, Object paramObject);

    void guestRegist(Activity activity, String paramString);
}

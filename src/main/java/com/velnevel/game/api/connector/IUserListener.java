package com.velnevel.game.api.connector;

import com.velnevel.game.api.common.LHUser;

/**
 * 用户登录、登出回调
 */
public interface IUserListener {

    /**
     * @param code 2 login success, 3 login failure (yougu)
     */
    void onLogin(int code, LHUser user);

    /**
     * @param code for example 12 logout failure (yougu)
     */
    void onLogout(int code, LHUser user);
}

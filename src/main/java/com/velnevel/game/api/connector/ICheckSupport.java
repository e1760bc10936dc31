package com.velnevel.game.api.connector;

/**
 * 渠道功能支持查询: tells the game which optional features the channel offers.
 */
public interface ICheckSupport {

    boolean isAntiAddictionQuery();

    boolean isSupportBBS();

    boolean isSupportLogout();

    boolean isSupportOfficialPlacard();

    boolean isSupportShowOrHideToolbar();

    boolean isSupportUserCenter();
}

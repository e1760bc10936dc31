package com.velnevel.game.api.util;

import com.velnevel.game.api.connector.ICheckSupport;

/**
 * 渠道功能支持查询入口: the channel registers its answers here (LHActivityProxy does so in its
 * constructor) and the game asks with getCheckSupport().
 */
public class LHCheckSupport {

    private static ICheckSupport checkSupport;

    public static void setCheckSupport(ICheckSupport support) {
        checkSupport = support;
    }

    /**
     * @return the channel's answers, or null before a channel has registered them
     */
    public static ICheckSupport getCheckSupport() {
        return checkSupport;
    }
}

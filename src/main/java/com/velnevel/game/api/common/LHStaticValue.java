package com.velnevel.game.api.common;

/**
 * 常量
 */
public class LHStaticValue {

    /**
     * Separator between the parts of a login sid (userId, token, short name, platform id). Chosen
     * so that it does not occur inside those ids.
     */
    public static final String demiSplit = "_#_";
}

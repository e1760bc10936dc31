package com.velnevel.game.api.yougu.proxy;

import com.s.plugin.platform.SPlatformApplication;

/**
 * Application生命周期接管
 *
 */
public class LHApplication extends SPlatformApplication {

}

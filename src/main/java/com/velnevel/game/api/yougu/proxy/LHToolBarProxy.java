/*
 * Both floating-toolbar calls do nothing, which matches the false toolbar capability flag.
 */
package com.velnevel.game.api.yougu.proxy;

import android.app.Activity;

import com.velnevel.game.api.connector.IToolBar;

public class LHToolBarProxy implements IToolBar {

    @Override
    public void hideFloatToolBar(Activity activity) {
    }

    @Override
    public void showFloatToolBar(Activity activity) {
    }

}

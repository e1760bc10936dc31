package com.velnevel.game.api.connector;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * 活动生命周期接管: the game's activity forwards its lifecycle calls to the channel here.
 */
public interface IActivity {

    void onConfigurationChanged(Activity mActivity, Configuration newConfig);

    void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data);

    void onDestroy(Activity mActivity);

    void onNewIntent(Activity mActivity, Intent intent);

    void onPause(Activity mActivity);

    void onRestart(Activity mActivity);

    void onResume(Activity mActivity);

    void onStop(Activity mActivity);

    void onStart(Activity mActivity);

    void onRequestPermissionsResult(Activity mActivity, int requestCode, String[] permissions, int[] grantResults);

    /**
     * Initialises the channel SDK; the outcome is reported to initCallback (code 0 success, 1
     * failure).
     */
    void onCreate(Activity mActivity, IInitCallback initCallback, Object obj);

    /**
     * @return whether the game must call afterOnCreate once onCreate has finished
     */
    Boolean needAfterCreate();

    void afterOnCreate(Activity activity, IInitCallback initCallback, Object obj);
}

// Stand-in for the yougu sign-in and billing SDK (a service that can't be had here): the
// SDK's Application class; onCreate only logs.
package com.s.plugin.platform;

import android.app.Application;
import android.util.Log;

public class SPlatformApplication extends Application {

    private static final String TAG = "SPlatformApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
    }
}

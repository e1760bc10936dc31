// Stand-in for the yougu sign-in and billing SDK (a service that can't be had here): the
// lifecycle hooks only log what they were given and record the name of the last one called.
package com.sy.framework;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

public class SPluginWrapper {

    private static final String TAG = "SPluginWrapper";

    /** Name of the last lifecycle hook called, e.g. "onPause"; null before any. */
    public static volatile String lastCall;

    public static void onConfigurationChanged(Configuration newConfig) {
        lastCall = "onConfigurationChanged";
        Log.d(TAG, "onConfigurationChanged: " + newConfig);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        lastCall = "onActivityResult";
        Log.d(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
    }

    public static void onDestroy() {
        lastCall = "onDestroy";
        Log.d(TAG, "onDestroy");
    }

    public static void onNewIntent(Intent intent) {
        lastCall = "onNewIntent";
        Log.d(TAG, "onNewIntent: " + intent);
    }

    public static void onPause() {
        lastCall = "onPause";
        Log.d(TAG, "onPause");
    }

    public static void onRestart() {
        lastCall = "onRestart";
        Log.d(TAG, "onRestart");
    }

    public static void onResume() {
        lastCall = "onResume";
        Log.d(TAG, "onResume");
    }

    public static void onStop() {
        lastCall = "onStop";
        Log.d(TAG, "onStop");
    }

    public static void onStart() {
        lastCall = "onStart";
        Log.d(TAG, "onStart");
    }
}

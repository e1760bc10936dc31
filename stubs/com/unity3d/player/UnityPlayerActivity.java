/*
 * Stand-in for Unity's player activity, the game that the launcher hands off to. Unity's engine
 * can't be had here: this plain Activity only shows that the hand-off arrived.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("UnityPlayerActivity", "game started with " + getIntent().getExtras());
    }
}

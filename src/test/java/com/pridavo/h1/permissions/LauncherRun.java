/*
 * Walks through a first launch by hand and prints each step to standard output instead of
 * asserting, reusing PremissionActivityTest.launch for the launcher intent. The order of steps
 * matters: the permission request exists only after the agree click, and the game intent only
 * after the permission result is delivered.
 */
package com.pridavo.h1.permissions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import cn.dorsalix.unity3d.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: launches the app from its launcher intent (with one extra) in
 * Robolectric, prints the privacy dialog, presses agree, grants the permission request and prints
 * the game's start.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {
    @Test
    public void start() {
        PremissionActivity activity = PremissionActivityTest.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Prints the dialog texts in order: title, body, exit button, then agree button.
        for (int id : new int[]{R.id.tv_privacy_title, R.id.tv_privacy_content, R.id.btn_exit, R.id.btn_enter}) {
            System.out.println("[screen] " + ((TextView) dialog.findViewById(id)).getText());
        }
        System.out.println("[press] " + ((TextView) dialog.findViewById(R.id.btn_enter)).getText());
        dialog.findViewById(R.id.btn_enter).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        System.out.println("[asked] " + Arrays.toString(request.requestedPermissions) + ", granted");
        // One PERMISSION_GRANTED per requested permission, so the result array matches the request
        // in length.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // Takes the intent the launcher started once the permission result was handled.
        Intent game = shadowOf(activity).getNextStartedActivity();
        System.out.println("[started] " + game.getComponent().getClassName());
        for (String key : game.getExtras().keySet()) {
            System.out.println("[extra] " + key + "=" + game.getExtras().get(key));
        }
        // Shows whether the launcher closes itself after handing over to the game.
        System.out.println("[launcher finishing] " + activity.isFinishing());
    }
}

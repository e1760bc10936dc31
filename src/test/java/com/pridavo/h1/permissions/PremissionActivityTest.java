/*
 * Checks the launcher's privacy and permission flow under Robolectric. It covers the privacy
 * dialog on first launch with its two links, agree leading to permission request 1010 and then the
 * game, exit finishing without a game, and the base activity's permission callbacks. Most tests
 * start from launch and reach the dialog through ShadowDialog.getLatestDialog. Agreement is
 * remembered between launches within a test, so the second launch in the agree test goes straight
 * to the permission request.
 */
package com.pridavo.h1.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import cn.dorsalix.unity3d.R;
import com.pridavo.h1.permissions.permission.OnPermission;
import com.pridavo.h1.permissions.permission.OnReqPermissionFailed;
import com.pridavo.h1.permissions.permission.OnReqPermissionSuccess;
import com.pridavo.h1.permissions.permission.PermissionUtil;
import com.unity3d.player.UnityPlayerActivity;
import com.velnevel.game.api.GameApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PremissionActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so the dialog or permission
     * request is already issued when this returns; the serverId "s1" is what the game intent is
     * later expected to carry.
     */
    static PremissionActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cn.dorsalix.unity3d");
        intent.putExtra("serverId", "s1");
        return Robolectric.buildActivity(PremissionActivity.class, intent).setup().get();
    }

    /**
     * Finds the first occurrence of link in the dialog body, clicks the ClickableSpan over its
     * first character and returns the data URI of the activity that click started, read from
     * PremissionActivity.instance; link must occur in the text, or indexOf gives -1 and no span is
     * found.
     */
    private static String clickLink(Dialog dialog, String link) {
        TextView content = dialog.findViewById(R.id.tv_privacy_content);
        Spanned text = (Spanned) content.getText();
        int start = text.toString().indexOf(link);
        text.getSpans(start, start + 1, ClickableSpan.class)[0].onClick(content);
        return shadowOf(PremissionActivity.instance).getNextStartedActivity().getDataString();
    }

    @Test
    public void firstLaunchShowsThePrivacyDialogWithItsLinks() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("服务协议和隐私政策", ((TextView) dialog.findViewById(R.id.tv_privacy_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_privacy_content)).getText().toString().contains("《隐私政策》"));
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.btn_enter)).getText().toString());
        assertEquals("暂不使用", ((TextView) dialog.findViewById(R.id.btn_exit)).getText().toString());
        assertEquals("https://localhost/protocol.html", clickLink(dialog, "《用户协议》"));
        assertEquals("https://localhost/policy.html", clickLink(dialog, "《隐私政策》"));
    }

    @Test
    public void linksUseHttpWhenPrivacyHttpsIsNotTrue() {
        // Sets the PrivacyHttps meta-data to "false" before launch, so the dialog is built after
        // the change.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("cn.dorsalix.unity3d").applicationInfo.metaData.putString("PrivacyHttps", "false");
        launch();
        assertEquals("http://localhost/policy.html", clickLink(ShadowDialog.getLatestDialog(), "《隐私政策》"));
    }

    @Test
    public void agreeAsksPermissionsThenStartsTheGameAndIsNotAskedAgain() {
        PremissionActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_enter).performClick();
        // Agreeing dismisses the dialog before anything else is checked.
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1010, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));
        // One permission refused: the game still starts.
        activity.onRequestPermissionsResult(1010, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Even with WRITE_EXTERNAL_STORAGE denied, the game intent carries permissionCheckpass
        // true and the serverId from the launch intent.
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(game.getBooleanExtra("permissionCheckpass", false));
        assertEquals("s1", game.getStringExtra("serverId"));
        assertTrue(activity.isFinishing());

        // The shown-dialog count must be the same before and after a relaunch: no new privacy
        // dialog, only a fresh request 1010.
        int shown = ShadowDialog.getShownDialogs().size();
        PremissionActivity next = launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(1010, shadowOf(next).getLastRequestedPermission().requestCode);
    }

    @Test
    public void exitClosesTheDialogAndFinishesWithoutAGame() {
        PremissionActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(dialog.isShowing());
        // Exit finishes without starting an activity or asking for any permission.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void writeSettingsResultRunsThePermissionCheckAgain() {
        PremissionActivity activity = launch();
        // Before agreeing there is no permission request; a result with request code 102 alone is
        // enough to trigger the check.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        activity.onActivityResult(102, Activity.RESULT_OK, null);
        assertEquals(1010, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    /**
     * Records, in order, both the OnPermission callbacks and the methods annotated for request
     * code 7, so a test can see which routes a result takes.
     */
    public static class Probe extends PremissionBaseActivity implements OnPermission {
        final List<String> calls = new ArrayList<>();

        @Override
        public void permissionSuccess(int requestCode) {
            calls.add("success " + requestCode);
        }

        @Override
        public void permissionFail(int requestCode) {
            calls.add("fail " + requestCode);
        }

        @OnReqPermissionSuccess(7)
        void granted() {
            calls.add("@success");
        }

        @OnReqPermissionFailed(7)
        void refused() {
            calls.add("@fail");
        }
    }

    /**
     * Registers the probe as its own OnPermission listener; without this, only the annotated
     * methods would be reached.
     */
    private static Probe probe() {
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        probe.setOnPermission(probe);
        return probe;
    }

    @Test
    public void permissionRequestsReachOnPermissionAndTheAnnotatedMethods() {
        String[] asked = {Manifest.permission.CAMERA};
        Probe granted = probe();
        granted.requestPermission(asked, 7);
        assertEquals(7, shadowOf(granted).getLastRequestedPermission().requestCode);
        granted.onRequestPermissionsResult(7, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // The interface callback comes before the annotated method.
        assertEquals(Arrays.asList("success 7", "@success"), granted.calls);

        Probe refused = probe();
        refused.requestPermission(asked, 7);
        refused.onRequestPermissionsResult(7, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("fail 7", "@fail"), refused.calls);

        // Once the application already holds CAMERA, requestPermission answers at once without a
        // system request; code 8 has no annotated methods, so only "success 8" appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        Probe already = probe();
        already.requestPermission(asked, 8);
        assertNull(shadowOf(already).getLastRequestedPermission());
        assertEquals(Arrays.asList("success 8"), already.calls);
    }

    @Test
    public void getPermissionsListsTheDangerousOnesLessTheChannelsExclusions() {
        PremissionActivity activity = launch();
        // Compared as sets, so the order getPermissions returns does not matter.
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS)),
                new HashSet<>(Arrays.asList(PermissionUtil.getPermissions(activity))));
        // Sets the sub-channel on the shared GameApi channel info; with "sjtc_33" the check
        // answers true for GET_ACCOUNTS and false for READ_PHONE_STATE.
        GameApi.getInstance().getChannelInfo().setSubChannelId("sjtc_33");
        assertTrue(PermissionUtil.checkSpecialChannelPermission(Manifest.permission.GET_ACCOUNTS));
        assertFalse(PermissionUtil.checkSpecialChannelPermission(Manifest.permission.READ_PHONE_STATE));
    }
}

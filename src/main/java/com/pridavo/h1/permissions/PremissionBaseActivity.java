/*
 * Permission outcomes reach two receivers in a fixed order: first the optional OnPermission
 * listener, then the subclass method that PermissionUtil matches to the annotation and request
 * code. A request either finishes at once inside requestPermission or later through the system's
 * onRequestPermissionsResult. Either path ends in onSuccess or onFailed with the caller's
 * requestCode.
 */
package com.pridavo.h1.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.pridavo.h1.permissions.permission.OnPermission;
import com.pridavo.h1.permissions.permission.OnReqPermissionFailed;
import com.pridavo.h1.permissions.permission.OnReqPermissionSuccess;
import com.pridavo.h1.permissions.permission.PermissionUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Runtime permission requests. Each outcome goes to the OnPermission and to this activity's own
 * method annotated with OnReqPermissionSuccess or OnReqPermissionFailed for the request code.
 */
public class PremissionBaseActivity extends Activity {
    private static final String TAG = "PremissionBaseActivity";
    /**
     * Null until setOnPermission is called; while null, only the annotated methods hear outcomes.
     */
    private OnPermission onPermission;

    public void setOnPermission(OnPermission onPermission) {
        this.onPermission = onPermission;
    }

    /**
     * Below M, or when none is denied, the request succeeds at once; otherwise the system is asked
     * for the denied ones.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        if (!PermissionUtil.isOverMarshmallow()) {
            onSuccess(requestCode);
            return;
        }
        List<String> denied = PermissionUtil.findDeniedPermissions(this, permissions);
        if (denied.isEmpty()) {
            onSuccess(requestCode);
        } else {
            // Only the denied subset is asked for, so permissions already held are not shown
            // again. This call needs Marshmallow, which the check at the top of the method
            // guarantees.
            requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single non-granted entry fails the whole request: [GRANTED, DENIED] calls onFailed and
        // stops there.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                onFailed(requestCode);
                return;
            }
        }
        onSuccess(requestCode);
    }

    private void onSuccess(int requestCode) {
        if (onPermission != null) {
            onPermission.permissionSuccess(requestCode);
        }
        invokeAnnotated(OnReqPermissionSuccess.class, requestCode);
    }

    private void onFailed(int requestCode) {
        if (onPermission != null) {
            onPermission.permissionFail(requestCode);
        }
        invokeAnnotated(OnReqPermissionFailed.class, requestCode);
    }

    private <A extends Annotation> void invokeAnnotated(Class<A> annotation, int requestCode) {
        // getClass() is the runtime subclass, so handlers declared in subclasses are found. With
        // no match, nothing further happens.
        Method method = PermissionUtil.findMethodWithRequestCode(getClass(), annotation, requestCode);
        if (method == null) {
            return;
        }
        try {
            method.setAccessible(true);
            // setAccessible lets a private handler run. It is invoked with no arguments, so a
            // handler must take none. Any exception is logged and swallowed, and the listener has
            // already been called by then.
            method.invoke(this);
        } catch (Exception e) {
            Log.e(TAG, "invoke " + method.getName() + " error: ", e);
        }
    }
}

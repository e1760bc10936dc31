package com.pridavo.h1.permissions.permission;

import android.Manifest;

/**
 * The permissions that the launcher asks for.
 */
public class PermissionApply {
    public static final String[] PERMISSION_ASK = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}

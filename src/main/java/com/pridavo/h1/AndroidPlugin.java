package com.pridavo.h1;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.pridavo.h1.permissions.PremissionActivity;

/**
 * Reads the application's meta-data through the running PremissionActivity.
 */
public class AndroidPlugin {
    private static final String TAG = "AndroidPlugin";

    /**
     * The meta-data value for key as text, "" when absent. aapt stores "true" as a boolean, so the
     * value is read whatever its type.
     */
    public static String GetAppMetaData(String key) {
        try {
            ApplicationInfo info = PremissionActivity.instance.getPackageManager().getApplicationInfo(
                    PremissionActivity.instance.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "get metadata error: " + key, e);
        }
        return "";
    }
}

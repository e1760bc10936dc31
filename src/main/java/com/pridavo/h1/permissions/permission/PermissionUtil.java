/*
 * Decides which of the app's requested permissions need a runtime check, and finds the callback
 * method for a permission result. getPermissions reads the package's requested permissions. It
 * keeps those on the checkIsDangerPermission list and drops those that
 * checkSpecialChannelPermission excludes for the current channel. findDeniedPermissions then
 * narrows a list to those not yet granted. findMethodWithRequestCode uses reflection and
 * isEqualRequestCodeFromAnnotation to find the method marked with OnReqPermissionSuccess or
 * OnReqPermissionFailed for a request code. The channel checks read GameApi's channel info, so
 * getPermissions initialises that info before it filters.
 */
package com.pridavo.h1.permissions.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.velnevel.game.api.GameApi;
import com.velnevel.game.api.common.LHChannelInfo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionUtil {


    private final static String TAG = "PermissionUtil";

    /**
     * It was added in Android M
     * 
     * @return
     */
    public static boolean isOverMarshmallow() {
        // True on API 23 and above; findDeniedPermissions calls checkSelfPermission, which was
        // added in API 23, so it should only run when this returns true.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    /**
     * FIND Annotation method
     * 
     * @param clazz
     *            class of the instance
     * @param clazzAnnotation
     *            Annotation class
     * @param requestCode
     *            the method of requestCode
     * @return annotationMethod
     */
    public static <A extends Annotation> Method findMethodWithRequestCode(Class clazz, Class<A> clazzAnnotation, int requestCode) {

        // Stays null when no declared method carries the annotation with a matching code, so
        // callers must handle a null result.
        Method annotationMethod = null;
        // getDeclaredMethods covers the methods declared on clazz itself, private ones included,
        // but not inherited ones; if two methods match, the first in the returned order wins, and
        // that order is not fixed.
        Method[] methods = clazz.getDeclaredMethods();
        for (Method method : methods) {

            A annotation = method.getAnnotation(clazzAnnotation);
            if (annotation == null) {
                continue;
            }

            // Example: a method marked @OnReqPermissionSuccess with no value has code 101, so
            // request code 101 selects it and 102 does not.
            if (isEqualRequestCodeFromAnnotation(method, clazzAnnotation, requestCode)) {
                annotationMethod = method;
                break;
            }
        }
        return annotationMethod;
    }
    /**
     * FIND requestCode is equals from Annotation 
     * 
     * @param method
     * @param clazzAnnotation
     * @param requestCode
     * @return
     */
    public static boolean isEqualRequestCodeFromAnnotation(Method method, Class clazzAnnotation, int requestCode) {

        // Only the two annotation types of this package are read; for any other annotation class
        // this returns false, so findMethodWithRequestCode finds nothing.
        if (clazzAnnotation.equals(OnReqPermissionFailed.class)) {
            OnReqPermissionFailed onReqPermissionFailed = method.getAnnotation(OnReqPermissionFailed.class);
            return requestCode == onReqPermissionFailed.value();
        }

        if (clazzAnnotation.equals(OnReqPermissionSuccess.class)) {
            OnReqPermissionSuccess onReqPermissionSuccess = method.getAnnotation(OnReqPermissionSuccess.class);
            return requestCode == onReqPermissionSuccess.value();
        }

        return false;
    }

    /**
     * It was added in Android M (23 API), Get the permissions that have been refused
     *
     * @return
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> findDeniedPermissions(Activity activity, String... permission) {

        // Returns an empty list when every given permission is granted or none is passed; the
        // denied entries keep the order of the arguments.
        List<String> denyPermission = new ArrayList<>();
        for (String value : permission) {
            if (activity.checkSelfPermission(value) != PackageManager.PERMISSION_GRANTED) {
                denyPermission.add(value);
            }
        }
        return denyPermission;
    }

    /**
     * Get the dangerous permissions of the application that need to be checked
     * 
     * @param activity
     * @return
     */
    public static String[] getPermissions(Activity activity) {
        String [] s;
        PackageManager pm = activity.getPackageManager();
        try {
            // Fails with NameNotFoundException if the package cannot be found, which the catch
            // below turns into an empty array.
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = pi.requestedPermissions;
            // A set, so a permission listed twice gives one entry; the order of the resulting
            // array is not defined.
            Set <String> needCheckPermission = new HashSet<>();

            // Must run before the loop, because checkSpecialChannelPermission reads the channel
            // info that this call sets up.
            GameApi.getInstance().InitChannelInfo(activity);
            System.out.println("subChannelId = " + GameApi.getInstance().getChannelInfo().getSubChannelId());

            for (String permission : permissions) {

                if(checkIsDangerPermission(permission) && !checkSpecialChannelPermission(permission)){
                    System.out.println("needCheckPermission = " + permission);
                    needCheckPermission.add(permission);
                }
            }
            s = needCheckPermission.toArray(new String[needCheckPermission.size()]);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            s = new String [0];
        }
        return s;
    }

    private static String getManufacturer() {
        return Build.MANUFACTURER.toUpperCase();
    }


    /**
     * 检测是否是特殊渠道需要忽视的权限
     * @return
     */
    public static boolean checkSpecialChannelPermission(String permission){
        // Returns true when the permission should be left out of checking for the current channel;
        // it expects the channel info to be initialised already, as getPermissions does first.
        LHChannelInfo channelInfo = GameApi.getInstance().getChannelInfo();
        String subChannelId = channelInfo.getSubChannelId();
        String ChannelId = channelInfo.getChannelId();
        Log.i(TAG, "Manufacturer" + getManufacturer().toUpperCase());
        Log.i(TAG, "ChannelId" + ChannelId);
        Log.i(TAG, "permission" + permission);
        // Two exclusions, both for GET_ACCOUNTS only: the sub-channel id "sjtc_33" on any device,
        // and the channel id "i_quick" on devices whose upper-cased manufacturer equals the
        // literal below.
        if(subChannelId.equals("sjtc_33") && permission.equals(Manifest.permission.GET_ACCOUNTS)){
            return true;
        }

        if(ChannelId.equals("i_quick") && "HUAWEI".equals(getManufacturer().toUpperCase()) && permission.equals(Manifest.permission.GET_ACCOUNTS)){
            Log.i(TAG, "禁止获取通讯录");
            return true;
        }
        return false;
    }

    /**
     * 检测是否是危险权限
     * @param permission
     * @return
     */
    public static boolean checkIsDangerPermission(String permission){
        // Matches by exact string against a fixed list grouped by kind (contacts, phone, call log,
        // calendar, camera, sensors, location, storage, microphone, SMS); anything else, including
        // custom permissions, returns false.
        if(permission.equals(Manifest.permission.WRITE_CONTACTS)
                ||permission.equals(Manifest.permission.GET_ACCOUNTS)
                ||permission.equals(Manifest.permission.READ_CONTACTS
                )){
            return true;
        }

        if(permission.equals(Manifest.permission.READ_CALL_LOG)
                ||permission.equals(Manifest.permission.READ_PHONE_STATE)
                ||permission.equals(Manifest.permission.CALL_PHONE
                )){
            return true;
        }

        if(permission.equals(Manifest.permission.WRITE_CALL_LOG)
                ||permission.equals(Manifest.permission.USE_SIP)
                ||permission.equals(Manifest.permission.PROCESS_OUTGOING_CALLS
                )){
            return true;
        }
        if(permission.equals(Manifest.permission.ADD_VOICEMAIL)
                ||permission.equals(Manifest.permission.READ_CALENDAR)
                ||permission.equals(Manifest.permission.WRITE_CALENDAR
                )){
            return true;
        }

        if(permission.equals(Manifest.permission.CAMERA)
                ||permission.equals(Manifest.permission.BODY_SENSORS)
                ||permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                ||permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION
                )){
            return true;
        }
        if(permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                ||permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ||permission.equals(Manifest.permission.RECORD_AUDIO
                )){
            return true;
        }

        // The last entry in this group is a plain string literal rather than a Manifest constant.
        if(permission.equals(Manifest.permission.READ_SMS)
                ||permission.equals(Manifest.permission.RECEIVE_WAP_PUSH)
                ||permission.equals(Manifest.permission.RECEIVE_MMS)
                ||permission.equals(Manifest.permission.RECEIVE_SMS)
                ||permission.equals(Manifest.permission.SEND_SMS)
                ||permission.equals("android.permission.READ_CELL_BROADCASTS"
                )){
            return true;
        }
        return false;
    }
}

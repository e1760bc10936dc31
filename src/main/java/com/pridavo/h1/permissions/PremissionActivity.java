/*
 * Gates entry into the game activity behind an optional privacy dialog and a runtime permission
 * request. onCreate shows PrivacyDialog when the ShowPrivacy app meta-data is "true" and no
 * matching acceptance is stored; otherwise it starts the permission check directly.
 * runCheckPermission requests PermissionApply.PERMISSION_ASK under code 1010. Success and failure
 * on that code both lead to startGameActivity. That method reads the target class from this
 * activity's "gameActivityClass" meta-data, forwards the launching intent's extras and finishes.
 * The static instance lets PrivacyDialog and FinishActivity reach the live activity. Overlay and
 * write-settings requests run through onActivityResult and end by calling permissionSuccess.
 */
package com.pridavo.h1.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pridavo.h1.AndroidPlugin;
import com.pridavo.h1.permissions.permission.OnPermission;
import com.pridavo.h1.permissions.permission.PermissionApply;

public class PremissionActivity extends PremissionBaseActivity implements OnPermission {
    public static final String TAG = "PremissionActivity";
    /**
     * These request codes are distinct from 1010, the code used for the runtime permission batch.
     */
    private final int OVERLAY_PERMISSION_REQ_CODE = 101;
    private final int REQUEST_CODE_WRITE_SETTINGS = 102;
    //资源meta-data上的名称
    private static final String ShowPrivacy = "ShowPrivacy";
    /**
     * Set in onCreate and never cleared. PrivacyDialog uses it to finish this activity, save the
     * acceptance and start the permission check.
     */
    public static PremissionActivity instance;
    private static final String METADATA_GAME_ACTIVITY_CLASS_NAME = "gameActivityClass";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before needShowPrivacy runs, because that method reads preferences
        // through instance.
        instance = this;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        setContentView(layout);
        System.out.println("授权开始");
        System.out.println("SDK版本：" + Build.VERSION.SDK_INT+" 检查版本："+Build.VERSION_CODES.M);
        // Registers this activity as the OnPermission listener, so results of requestPermission
        // arrive in permissionSuccess and permissionFail.
        setOnPermission(this);
        if(needShowPrivacy())
        {
            showPrivacy();
        }
        else{
            runCheckPermission();
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        System.out.println("成功:"+requestCode);
        // 授权成功
        if(requestCode == 1010)
            StartMainActivity();
        else if(requestCode == REQUEST_CODE_WRITE_SETTINGS)
            runCheckPermission();
    }

    @Override
    public void permissionFail(int requestCode) {
        System.out.println("失败");
        // 授权失败
        if(requestCode == 1010)
            StartMainActivity();
        else if(requestCode == REQUEST_CODE_WRITE_SETTINGS)
            runCheckPermission();

    }

    public void runCheckPermission()
    {
        System.out.println("开始检查授权：");
        // 1010 is the code that permissionSuccess and permissionFail match in order to start the
        // game.
        requestPermission(PermissionApply.PERMISSION_ASK, 1010);
    }



    /**
     * On API 23 and above without overlay permission, opens this package's overlay settings page,
     * and the answer arrives in onActivityResult. In every other case it calls
     * permissionSuccess(1010), which starts the game.
     */
    private void requestOverLayerReq() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {  //获取悬浮窗权限
                Toast.makeText(this, "请手动设置悬浮窗权限，否者将自动关闭", Toast.LENGTH_SHORT).show();
                // 没有悬浮窗权限，去申请
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:"+getPackageName()));
                startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
            }
            else
            {
                permissionSuccess(1010);
            }
        }
        else
        {
            permissionSuccess(1010);
        }
    }
    /**
     * Same pattern as the overlay request, for the system write-settings permission. The result
     * returns under REQUEST_CODE_WRITE_SETTINGS.
     */
    private void requestWriteSettings() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this.getApplicationContext())) {  //获取修改系统设置权限
                Toast.makeText(this, "请手动设置程序读写文件权限", Toast.LENGTH_SHORT).show();
                // 没有修改系统设置权限，去申请
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:"+getPackageName()));
                startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
            }
            else
            {
                permissionSuccess(1010);
            }
        }
        else
        {
            permissionSuccess(1010);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Below API 23 these settings pages are never opened, so no result is handled here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "权限授予失败，无法开启悬浮窗", Toast.LENGTH_SHORT).show();
                    // A refused overlay permission closes the activity without starting the game.
                    FinishActivity();
                } else {
                    Toast.makeText(this, "悬浮窗权限授予成功！", Toast.LENGTH_SHORT).show();
                    // An overlay grant chains on to the write-settings request.
                    requestWriteSettings();
                }
            }
            else if(requestCode == REQUEST_CODE_WRITE_SETTINGS){
                if (!Settings.System.canWrite(this.getApplicationContext())) {
                    Toast.makeText(this, "权限授予失败，无法开启系统读写文件权限", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "系统设置权限授予成功！", Toast.LENGTH_SHORT).show();
                }
                // Reports success whether or not write access was granted, which leads back to
                // runCheckPermission.
                permissionSuccess(REQUEST_CODE_WRITE_SETTINGS);
            }
        }
    }

    private void StartMainActivity() {
        System.out.println("启动游戏");
        startGameActivity();
    }
    private void startGameActivity() {
        Log.i(TAG, "startGameActivity");
        String gameActivityClassName=null;
        try {
            // Reads the meta-data of this activity's own manifest entry.
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(),
                    PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES);
            if (activityInfo.metaData != null) {
                gameActivityClassName = activityInfo.metaData.getString(METADATA_GAME_ACTIVITY_CLASS_NAME);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "get metadata error: ", e);
        }
        // Stays null when the meta-data bundle or the key is missing, or when the lookup failed.
        // The user then sees a toast and the activity stays open.
        if (gameActivityClassName != null) {
            try {
                Intent oldintent = getIntent();
                Log.i(TAG, "src intent: " + oldintent);
                Class<?> gameActivityClass = Class.forName(gameActivityClassName);
                Intent intent = new Intent(this, gameActivityClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("permissionCheckpass", true);
                // Copies the launching intent's extras after the flag is set, so an incoming extra
                // named "permissionCheckpass" takes precedence over true.
                intent.putExtras(oldintent);
                startActivity(intent);
                // Together with FLAG_ACTIVITY_NO_ANIMATION, passing zero resources suppresses the
                // switch animation in both directions.
                overridePendingTransition(0,0);
                FinishActivity();
            } catch (ClassNotFoundException e) {
                // On a bad class name only a log entry is written and this activity stays open.
                Log.e(TAG, "Class not found: " + gameActivityClassName, e);
            }
        } else {
           Toast.makeText(this, "无法进入游戏,请设置游戏页面类",Toast.LENGTH_LONG).show();
            Log.e(TAG, "get null game activity class name!");
        }
    }

    /**
     * Static so the dialog can close the activity. It does nothing before onCreate has set
     * instance.
     */
    public static void FinishActivity()
    {
        if(instance != null) {
            instance.finish();
        }
    }

    /**
     * The stored value is only ever "true" from saveSharedPref. With ShowPrivacy "true", the
     * dialog therefore shows until the first acceptance. Any other meta-data value skips it.
     */
    private boolean needShowPrivacy()
    {
        boolean needShow = false;
        String isShow = AndroidPlugin.GetAppMetaData(ShowPrivacy);
        if(isShow.equals("true"))
        {
            // getPreferences is a private store tied to this activity's class name.
            SharedPreferences sharedPref = instance.getPreferences(Context.MODE_PRIVATE);
            if(!sharedPref.contains(ShowPrivacy))
            {
                needShow = true;
            }
            else
            {
                String isLocalShow = sharedPref.getString(ShowPrivacy,null);
                if(!isLocalShow.equals(isShow))
                    needShow =  true;
            }
        }
        return needShow;
    }
    //true 标志显示了服务协议声明
    public void saveSharedPref()
    {
        try{
            SharedPreferences sharedPref = instance.getPreferences(Context.MODE_PRIVATE);
            // commit writes synchronously, so the acceptance is stored before the permission check
            // starts.
            sharedPref.edit().putString(ShowPrivacy,"true").commit();
        }catch (Exception e)
        {
            Log.e(TAG, "write local info error:"+ShowPrivacy+", "+"true");
            return;
        }

    }
    private void showPrivacy()
    {
        PrivacyDialog privacy = new PrivacyDialog(this);
        privacy.show();
        //设置弹窗大小
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = privacy.getWindow().getAttributes();
        // The dialog is 80% of the display width, so a 1080 px wide display gives 864 px.
        p.width = (int) (defaultDisplay.getWidth() * 0.8);
        privacy.getWindow().setAttributes(p);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        privacy.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}

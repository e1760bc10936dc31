/*
 * Bridges the host activity to the Yougu platform SDK: lifecycle calls are forwarded to
 * SPluginWrapper, and onCreate reads the game name and short name from SDK properties before
 * initialising SYSDK. The constructor publishes capability flags through LHCheckSupport, with
 * logout the only feature reported as supported. SetCallback installs the single platform
 * listener, which turns numeric platform codes into calls on the listeners held by
 * LHCallbackListener. The other proxies store the user, pay and exit listeners there before they
 * trigger login, payment or exit, and the results come back through this class.
 */
package com.velnevel.game.api.yougu.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.common.LHResult;
import com.velnevel.game.api.common.LHStaticValue;
import com.velnevel.game.api.common.LHUser;
import com.velnevel.game.api.connector.IActivity;
import com.velnevel.game.api.connector.ICheckSupport;
import com.velnevel.game.api.connector.IInitCallback;
import com.velnevel.game.api.util.LHCheckSupport;
import com.velnevel.game.api.util.SDKTools;
import com.velnevel.game.api.yougu.base.User;
import com.sy.framework.SPluginWrapper;
import com.sy.framework.SYSDK;
import com.sy.framework.SYSDKListener;
import com.sy.framework.platform.SYSDKPlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * 游谷活动、生命周期接管
 *
 */
public class LHActivityProxy implements IActivity {

    /**
     * Also used by LHPayProxy as its log tag.
     */
    public static final String TAG = "yougu_Debug";
    /**
     * Empty until onCreate reads the "yougu_shortname" property; it is then sent to init as
     * "shortName".
     */
    private String shortName = "";

    public LHActivityProxy() {
        // Only isSupportLogout returns true; every other capability is reported as unavailable.
        LHCheckSupport.setCheckSupport(new ICheckSupport() {
            @Override
            public boolean isAntiAddictionQuery() {
                return false;
            }

            @Override
            public boolean isSupportBBS() {
                return false;
            }

            @Override
            public boolean isSupportLogout() {
                return true;
            }

            @Override
            public boolean isSupportOfficialPlacard() {
                return false;
            }

            @Override
            public boolean isSupportShowOrHideToolbar() {
                return false;
            }

            @Override
            public boolean isSupportUserCenter() {
                return false;
            }
        });
    }

    @Override
    public void onConfigurationChanged(Activity mActivity, Configuration newConfig) {
        SPluginWrapper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        SPluginWrapper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy(Activity mActivity) {
        SPluginWrapper.onDestroy();
    }

    @Override
    public void onNewIntent(Activity mActivity, Intent intent) {
        SPluginWrapper.onNewIntent(intent);
    }

    @Override
    public void onPause(Activity mActivity) {
        SPluginWrapper.onPause();
    }

    @Override
    public void onRestart(Activity mActivity) {
        SPluginWrapper.onRestart();
    }

    @Override
    public void onResume(Activity mActivity) {
        SPluginWrapper.onResume();
    }

    @Override
    public void onStop(Activity mActivity) {
        SPluginWrapper.onStop();
    }

    @Override
    public void onStart(Activity mActivity) {
        SPluginWrapper.onStart();
    }

    @Override
    public void onRequestPermissionsResult(Activity mActivity, int requestCode, String[] permissions, int[] grantResults) {

    }


    @Override
    public void onCreate(final Activity mActivity, final IInitCallback initCallback, Object obj) {
        shortName = SDKTools.GetSdkProperty(mActivity, "yougu_shortname");
        // The listener is registered before init, so it is already in place when the init outcome
        // arrives as code 1 or 2.
        SetCallback(mActivity, initCallback);
        String gameName = SDKTools.GetSdkProperty(mActivity, "yougu_name");
        Map<String, String> initSdkInfo = new HashMap<>();
        initSdkInfo.put("name", gameName);
        initSdkInfo.put("shortName", shortName);
        initSdkInfo.put("direction", "0");
        SYSDK.getInstance().setDebug(false);
        SYSDK.getInstance().init(mActivity, initSdkInfo);

    }


    /**
     * Each callback reaches the game through either the IInitCallback passed in or the listeners
     * in LHCallbackListener, so those listeners must be set before login, payment or exit is
     * started.
     */
    public void SetCallback(final Activity mActivity, final IInitCallback listener) {
        SYSDKPlatform.getInstance().setListener(new SYSDKListener() {
            @Override
            public void onCallBack(int code, Map<String, String> stringMap) {
                String msg = null;
                // Init codes go to the init callback: code 1 reports result 0 and code 2 reports
                // result 1.
                switch (code) {
                    case 1:
                        msg = "初始化成功回调";
                        LHResult initResult = new LHResult();
                        initResult.setCode(0);
                        listener.onFinished(initResult);
                        break;
                    case 2:
                        msg = "初始化失败回调";
                        LHResult initResultFailed = new LHResult();
                        initResultFailed.setCode(1);
                        listener.onFinished(initResultFailed);
                        break;
                    case 3:
                        msg = "登录成功回调";
                        LHUser currentUser = new LHUser();
                        // Storing the platform id here decides whether LHPayProxy delays the next
                        // payment by one second.
                        User.getInstances().platformId = stringMap.get("platformId");
                        // Reads the same property that onCreate stored in shortName.
                        String sdkShortName = SDKTools.GetSdkProperty(mActivity, "yougu_shortname");
                        // The session id joins four values with LHStaticValue.demiSplit in a fixed
                        // order: userId, token, short name, platformId. For example, user u1,
                        // token t1, short name ab and platform 100 give u1, t1, ab and 100 joined
                        // by that separator.
                        String sid = stringMap.get("userId") + LHStaticValue.demiSplit + stringMap.get("token")
                                + LHStaticValue.demiSplit + sdkShortName + LHStaticValue.demiSplit + stringMap.get("platformId");
                        currentUser.setSid(sid);
                        currentUser.setUid(stringMap.get("userId"));

                        // A successful login is reported as status 2, and a failure (code 4) as
                        // status 3 with a message.
                        LHCallbackListener.getInstance().getUserListener().onLogin(2, currentUser);
                        break;
                    case 4:
                        msg = "登录失败回调";
                        LHUser userLoginFailed = new LHUser();
                        userLoginFailed.setLoginMsg("登录失败");
                        LHCallbackListener.getInstance().getUserListener().onLogin(3, userLoginFailed);
                        break;
                    // Code 6 is reported to the user listener as a logout with status 12. Codes
                    // with no case, such as 5, change nothing and are only logged, with a null
                    // message.
                    case 6:
                        msg = "帐号切换失败回调";
                        LHUser userLogoutFailed = new LHUser();
                        userLogoutFailed.setLoginMsg("登出操作失败");
                        LHCallbackListener.getInstance().getUserListener().onLogout(12, userLogoutFailed);
                        break;
                    case 7:
                        // Payment outcomes go to the pay listener that LHPayProxy.onPay
                        // registered: code 7 reports 17 and code 8 reports 18.
                        msg = "支付成功回调";
                        LHResult payResult = new LHResult();
                        payResult.setCode(17);
                        LHCallbackListener.getInstance().getPayListener().onFinished(payResult);
                        break;
                    case 8:
                        msg = "支付失败回调";
                        LHResult payResultFailed = new LHResult();
                        payResultFailed.setCode(18);
                        LHCallbackListener.getInstance().getPayListener().onFinished(payResultFailed);
                        break;
                    // Exit codes go to the listener stored by LHExitProxy.onExit: code 9 calls
                    // onExit(true), and code 10 calls onNoExiterProvide(null) so the game shows
                    // its own exit dialog.
                    case 9:
                        msg = "第三方平台退出，请直接退出游戏";
                        LHCallbackListener.getInstance().getExitListener().onExit(true);
                        break;
                    case 10:
                        msg = "游戏自己退出，请调起自己的退出框";
                        LHCallbackListener.getInstance().getExitListener().onNoExiterProvide(null);
                        break;
                    // Codes 13 and 14 only set the log message; no listener is notified.
                    case 14:
                        msg = "防成谜查询失败回调";
                        break;
                    case 13:
                        msg = "防成谜查询成功回调";
                        break;
                    default:
                        break;
                }
                // Runs for every code, so every callback is logged with its map, or null when
                // there is no map.
                Log.d(TAG, "msg:" + msg + "\t result:" + (stringMap != null ? stringMap.toString() : null));
            }
        });
    }

    @Override
    public Boolean needAfterCreate() {
        return false;
    }

    @Override
    public void afterOnCreate(Activity activity, IInitCallback iInitCallback, Object o) {

    }
}

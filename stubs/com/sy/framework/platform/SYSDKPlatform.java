// Stand-in for the yougu sign-in and billing SDK (a service that can't be had here): logs in
// local guest accounts on platform "100", never charges (pay answers 8 unless a test sets
// `paid`), has no exit dialog (answers 10), and keeps the last pay map, role info, level and
// store id it was given so they can be observed. Every answer is delivered at once to the
// listener.
package com.sy.framework.platform;

import android.util.Log;

import com.sy.framework.SYSDK;
import com.sy.framework.SYSDKListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SYSDKPlatform {

    private static final String TAG = "SYSDKPlatform";
    private static final String PLATFORM_ID = "100";
    private static SYSDKPlatform instance;

    private SYSDKListener listener;
    private int guestCounter;
    /** userId of the logged-in guest, null when nobody is logged in. */
    private String currentUserId;
    /** Only a test sets this (by reflection); while false every pay answers 8 (unpaid). */
    private boolean paid;

    private Map<String, String> lastPay;
    private Map<String, String> lastRoleInfo;
    private int lastLevel = -1;
    private int lastSuperStore = -1;

    public static synchronized SYSDKPlatform getInstance() {
        if (instance == null) {
            instance = new SYSDKPlatform();
        }
        return instance;
    }

    public void setListener(SYSDKListener listener) {
        this.listener = listener;
    }

    /**
     * Hands an answer to the listener; without one the answer is only logged. Also used by
     * SYSDK.init.
     */
    public void notifyListener(int code, Map<String, String> data) {
        if (listener == null) {
            Log.w(TAG, "没有监听器, 回调丢弃: code=" + code + ", data=" + data);
            return;
        }
        listener.onCallBack(code, data);
    }

    /**
     * Answers 3 with {userId, token, platformId} for a new guest account once SYSDK is
     * initialised, else 4 with a "msg".
     */
    public void doLogin() {
        Log.d(TAG, "doLogin");
        if (!SYSDK.getInstance().isInitialized()) {
            Map<String, String> data = new HashMap<>();
            data.put("msg", "登录失败: SDK未初始化");
            notifyListener(4, data);
            return;
        }
        loginGuest();
    }

    /**
     * Answers 6 with a "msg" when nobody is logged in, else logs in a new guest account and
     * answers 3 for it.
     */
    public void doAccountSwitch() {
        Log.d(TAG, "doAccountSwitch, current user: " + currentUserId);
        if (currentUserId == null) {
            Map<String, String> data = new HashMap<>();
            data.put("msg", "帐号切换失败: 未登录");
            notifyListener(6, data);
            return;
        }
        loginGuest();
    }

    private void loginGuest() {
        guestCounter++;
        currentUserId = "guest_" + guestCounter;
        Map<String, String> data = new HashMap<>();
        data.put("userId", currentUserId);
        data.put("token", UUID.randomUUID().toString());
        data.put("platformId", PLATFORM_ID);
        notifyListener(3, data);
    }

    /**
     * Keeps the map it was given and answers 7 when `paid` is set, else 8.
     */
    public void doPay(Map<String, String> payInfo) {
        Log.d(TAG, "doPay: " + payInfo);
        lastPay = payInfo;
        Map<String, String> data = new HashMap<>();
        if (paid) {
            data.put("msg", "支付成功");
            notifyListener(7, data);
        } else {
            data.put("msg", "支付失败: 未支付");
            notifyListener(8, data);
        }
    }

    /**
     * Answers 10: there is no exit dialog here, the game shows its own.
     */
    public void doExit() {
        Log.d(TAG, "doExit");
        Map<String, String> data = new HashMap<>();
        data.put("msg", "无渠道退出框");
        notifyListener(10, data);
    }

    public void setRoleInfo(Map<String, String> roleInfo) {
        Log.d(TAG, "setRoleInfo: " + roleInfo);
        lastRoleInfo = roleInfo;
    }

    public void onRoleLevelUpgrade(int level) {
        Log.d(TAG, "onRoleLevelUpgrade: " + level);
        lastLevel = level;
    }

    public void doShowSuperStore(int type) {
        Log.d(TAG, "doShowSuperStore: " + type);
        lastSuperStore = type;
    }

    /** @return the map given to the last doPay, null before any */
    public Map<String, String> getLastPay() {
        return lastPay;
    }

    /** @return the map given to the last setRoleInfo, null before any */
    public Map<String, String> getLastRoleInfo() {
        return lastRoleInfo;
    }

    /** @return the level given to the last onRoleLevelUpgrade, -1 before any */
    public int getLastLevel() {
        return lastLevel;
    }

    /** @return the value given to the last doShowSuperStore, -1 before any */
    public int getLastSuperStore() {
        return lastSuperStore;
    }
}

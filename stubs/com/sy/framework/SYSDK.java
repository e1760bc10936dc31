// Stand-in for the yougu sign-in and billing SDK (a service that can't be had here): init
// checks the game name and short name, remembers success and answers at once through
// SYSDKPlatform's listener with 1 (success) or 2 (failure).
package com.sy.framework;

import android.app.Activity;
import android.util.Log;

import com.sy.framework.platform.SYSDKPlatform;

import java.util.HashMap;
import java.util.Map;

public class SYSDK {

    private static final String TAG = "SYSDK";
    private static SYSDK instance;

    private boolean debug;
    private boolean initialized;

    public static synchronized SYSDK getInstance() {
        if (instance == null) {
            instance = new SYSDK();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
        Log.d(TAG, "setDebug: " + debug);
    }

    /**
     * Answers 1 when info has a non-empty "name" and "shortName", else 2 with a "msg". A failed
     * init does not undo an earlier successful one.
     */
    public void init(Activity activity, Map<String, String> info) {
        Log.d(TAG, "init: " + info + (debug ? " (debug)" : ""));
        String name = info != null ? info.get("name") : null;
        String shortName = info != null ? info.get("shortName") : null;
        Map<String, String> data = new HashMap<>();
        if (name == null || name.isEmpty() || shortName == null || shortName.isEmpty()) {
            data.put("msg", "初始化失败: name 或 shortName 为空");
            SYSDKPlatform.getInstance().notifyListener(2, data);
            return;
        }
        initialized = true;
        SYSDKPlatform.getInstance().notifyListener(1, data);
    }

    /**
     * @return whether an init has succeeded
     */
    public boolean isInitialized() {
        return initialized;
    }
}

// Stand-in for the yougu sign-in and billing SDK (a service that can't be had here): the
// listener through which the stand-in SDK delivers its answers.
package com.sy.framework;

import java.util.Map;

/**
 * Receives every SDK answer: 1/2 init, 3/4 login, 6 account switch failed, 7/8 pay, 9/10 exit.
 */
public interface SYSDKListener {

    void onCallBack(int code, Map<String, String> data);
}

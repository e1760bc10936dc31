package com.velnevel.game.api.connector;

import com.velnevel.game.api.common.LHResult;

/**
 * 通用结果回调, used for example for pay results (17 success, 18 failure).
 */
public interface IHandleCallback {

    void onFinished(LHResult result);
}

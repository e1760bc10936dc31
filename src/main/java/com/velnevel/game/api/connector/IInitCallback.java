package com.velnevel.game.api.connector;

import com.velnevel.game.api.common.LHResult;

/**
 * 初始化回调: code 0 success, 1 failure.
 */
public interface IInitCallback {

    void onFinished(LHResult result);
}

package com.velnevel.game.api.connector;

import android.app.Activity;

import com.velnevel.game.api.common.LHPayInfo;

/**
 * 支付接口: the result goes to payInfo's pay callback.
 */
public interface IPay {

    void onPay(Activity mActivity, LHPayInfo payInfo);
}

/*
 * Builds a Yougu payment request from the game's pay info and the role last stored in User, then
 * starts it either at once or after a one-second timer. Which path is taken depends on the
 * platform id recorded at login. The pay listener is stored first, so the platform's result (codes
 * 7 or 8 in LHActivityProxy) reaches this payment's callback.
 */
package com.velnevel.game.api.yougu.proxy;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.common.LHPayInfo;
import com.velnevel.game.api.connector.IPay;
import com.velnevel.game.api.yougu.base.User;
import com.sy.framework.platform.SYSDKPlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * 游谷支付Proxy
 *
 */
public class LHPayProxy implements IPay {

    /**
     * Shared with the timer, which reads it when the timer finishes, so it holds the map built by
     * the latest onPay.
     */
    Map<String, String> payInfo;
    // Calls the pay api after a 1 second delay
    private CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            SYSDKPlatform.getInstance().doPay(payInfo);
        }
    };

    /**
     * 游谷支付接口
     */
    @Override
    public void onPay(Activity mActivity, final LHPayInfo payInfo) {
        // Set before the request is sent so that the asynchronous result reaches this call's
        // callback.
        LHCallbackListener.getInstance().setPayListener(payInfo.getPayCallback());

        // Changes the caller's pay info, so a level of "0" is sent as "1".
        if (payInfo.getRoleLevel().equals("0")) {
            payInfo.setRoleLevel("1");
        }

        this.payInfo = new HashMap<>();
        this.payInfo.put("productId", payInfo.getProductId());
        this.payInfo.put("productName", payInfo.getProductName());
        this.payInfo.put("productDesc", payInfo.getProductDes());
        this.payInfo.put("productPrice", payInfo.getProductPrice(false));
        this.payInfo.put("productCount", payInfo.getProductCount());
        this.payInfo.put("productType", "0");
        this.payInfo.put("coinName", payInfo.getProductName());
        String coinRate = payInfo.getCoinRate();
        // An empty rate falls back to "500"; for example "" becomes "500", while "10" is kept.
        if (coinRate.isEmpty() || coinRate.equals("")) {
            coinRate = "500";
        }
        this.payInfo.put("coinRate", coinRate);
        this.payInfo.put("extendInfo", payInfo.getOrderSerial());
        this.payInfo.put("roleId", payInfo.getPlayerId());
        // Role name, party and VIP level come from the role last stored by
        // LHExtendProxy.submitRoleData, so a role must be submitted before paying. The other role
        // fields come from the pay info.
        this.payInfo.put("roleName", User.getInstances().getLastRoleData().getRoleName());
        this.payInfo.put("zoneId", payInfo.getServerId());
        this.payInfo.put("zoneName", payInfo.getServerName());
        this.payInfo.put("partyName", User.getInstances().getLastRoleData().getPartyName(""));
        this.payInfo.put("roleLevel", payInfo.getRoleLevel());
        this.payInfo.put("roleVipLevel", User.getInstances().getLastRoleData().getVipLevel("0"));
        this.payInfo.put("balance", payInfo.getBalance());
        // Platform "100" pays after a delay, others immediately
        if (User.getInstances().platformId.equals("100")) {
            Log.i(LHActivityProxy.TAG, "延迟1秒调用api接口支付");
            countDownTimer.start();
        }else{
            Log.i(LHActivityProxy.TAG, "不延迟调用api接口支付");
            SYSDKPlatform.getInstance().doPay(this.payInfo);
        }
    }

}

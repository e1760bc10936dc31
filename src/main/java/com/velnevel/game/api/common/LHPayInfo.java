package com.velnevel.game.api.common;

import com.velnevel.game.api.connector.IHandleCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 支付信息: filled by the game and handed to IPay.onPay. The price is set in yuan.
 */
public class LHPayInfo {

    private String productId = "";
    private String productName = "";
    private String productDes = "";
    /** In yuan, as the game set it, e.g. "6" or "6.5". */
    private String productPrice = "";
    private String productCount = "";
    private String coinRate = "";
    private String orderSerial = "";
    private String playerId = "";
    private String serverId = "";
    private String serverName = "";
    private String roleLevel = "";
    private String balance = "";
    private IHandleCallback payCallback;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDes() {
        return productDes;
    }

    public void setProductDes(String productDes) {
        this.productDes = productDes;
    }

    /**
     * The price in yuan or in fen.
     *
     * @param inFen false: the price in yuan as it was set ("6.5"); true: the same price in fen
     *            ("650"), fractions of a fen rounded half up
     * @return the price, or "" when no price was set
     * @throws NumberFormatException with inFen true when the price is not a number
     */
    public String getProductPrice(boolean inFen) {
        if (!inFen || productPrice == null || productPrice.trim().isEmpty()) {
            return productPrice;
        }
        return new BigDecimal(productPrice.trim()).movePointRight(2)
                .setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * @param productPrice the price in yuan, e.g. "6" or "6.5"
     */
    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getCoinRate() {
        return coinRate;
    }

    public void setCoinRate(String coinRate) {
        this.coinRate = coinRate;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * @return the callback that receives this order's pay result (17 success, 18 failure)
     */
    public IHandleCallback getPayCallback() {
        return payCallback;
    }

    public void setPayCallback(IHandleCallback payCallback) {
        this.payCallback = payCallback;
    }
}

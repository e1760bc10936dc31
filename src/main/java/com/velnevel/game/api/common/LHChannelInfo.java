package com.velnevel.game.api.common;

/**
 * 渠道信息: the channel id (from yougu_sdk.properties) and the sub-channel id (from the channel's
 * extend proxy).
 */
public class LHChannelInfo {

    private String channelId = "";
    private String subChannelId = "";

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSubChannelId() {
        return subChannelId;
    }

    public void setSubChannelId(String subChannelId) {
        this.subChannelId = subChannelId;
    }
}

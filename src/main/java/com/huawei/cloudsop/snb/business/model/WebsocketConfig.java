/*
 * Raw WebSocket channel entry as parsed by Jackson from the configuration response; the WebSocket
 * client service converts each one into a WebSocketModel.
 */
package com.huawei.cloudsop.snb.business.model;

public class WebsocketConfig {
    private String channelId;
    /**
     * Kept as free text here and mapped to an AccessEnum only during conversion.
     */
    private String access;
    private String condition;

    public String getChannelId() {
        return channelId;
    }

    public String getAccess() {
        return access;
    }

    public String getCondition() {
        return condition;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}

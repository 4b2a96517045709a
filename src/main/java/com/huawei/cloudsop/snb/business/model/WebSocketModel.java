/*
 * Describes one WebSocket channel: its channel id, an access format limited to json or xml, and a
 * filter condition. Instances can be built with the chained fluent setters or with the plain bean
 * setters. Equality and hashing cover all three fields. toString prints one field per line, and
 * multi-line field values are indented four spaces so they nest under their key.
 */
package com.huawei.cloudsop.snb.business.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Channel
 */

public class WebSocketModel implements Serializable {
    /**
     * 序列化id
     */
    private static final long serialVersionUID = 1L;

    /**
     * 服务类型
     */
    public enum AccessEnum {
        /**
         * The lowercase value is what toString returns, and the WebSocket client service compares
         * incoming access text against it without regard to case.
         */
        JSON("json"),

        XML("xml");

        private String value;

        AccessEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Matching here is exact and case-sensitive: "json" returns JSON, while "JSON" or any
         * unknown text returns null, so callers must handle a null result.
         */
        public static AccessEnum fromValue(String text) {
            for (AccessEnum accessEnum : AccessEnum.values()) {
                if (String.valueOf(accessEnum.value).equals(text)) {
                    return accessEnum;
                }
            }
            return null;
        }
    }

    /**
     * 换行符
     */
    private static String lineSeparator = System.lineSeparator();
    /**
     * 实例ID
     */
    private String channelId = null;
    /**
     * 服务类型
     */
    private AccessEnum access = null;
    /**
     * 过滤条件
     */
    private String condition = null;

    /**
     * Each fluent setter returns this, so calls can be chained, as in new
     * WebSocketModel().channelId(id).access(AccessEnum.XML).condition(c).
     */
    public WebSocketModel channelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public WebSocketModel access(AccessEnum access) {
        this.access = access;
        return this;
    }

    public WebSocketModel condition(String condition) {
        this.condition = condition;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WebSocketModel that = (WebSocketModel) object;
        // All three fields are compared null-safely, and hashCode hashes the same three fields, so
        // the two stay consistent for use in hash-based collections.
        return Objects.equals(this.channelId, that.channelId) && Objects.equals(this.access, that.access)
                && Objects.equals(this.condition, that.condition);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelId, access, condition);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is ChannelData rather than the class name.
        sb.append("class ChannelData {");
        sb.append(lineSeparator);

        sb.append("    channelId: ").append(toIndentedString(channelId)).append(lineSeparator);
        sb.append("    access: ").append(toIndentedString(access)).append(lineSeparator);
        sb.append("    condition: ").append(toIndentedString(condition)).append(lineSeparator);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     *
     * @param object java.lang.Object.
     * @return String convert object to string.
     */
    private String toIndentedString(Object object) {
        if (object == null) {
            return "null";
        }
        // Every platform line separator inside the value is followed by four spaces, so a value
        // spanning lines "a" and "b" prints its "b" line indented under its key; the first line
        // gets no extra indent.
        return object.toString().replace(lineSeparator, lineSeparator + "    ");
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line), or to "***" if it is to be obfuscated.
     *
     * @param object java.lang.Object.
     * @param isObfuscated whether to hide the value.
     * @return String convert object to string.
     */
    private String toIndentedString(Object object, boolean isObfuscated) {
        if (object == null) {
            return "null";
        }
        if (isObfuscated) {
            return "***";
        }
        return object.toString().replace(lineSeparator, lineSeparator + "    ");
    }

    public String getChannelId() {
        return channelId;
    }

    public AccessEnum getAccess() {
        return access;
    }

    public String getCondition() {
        return condition;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAccess(AccessEnum access) {
        this.access = access;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}

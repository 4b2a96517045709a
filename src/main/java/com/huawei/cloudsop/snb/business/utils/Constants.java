/*
 * Holds the websocket channel REST path and an instance category name.
 */
package com.huawei.cloudsop.snb.business.utils;

public class Constants {
    public static final String WEBSOCKET_URL = "/rest/nbcomm/v1/websocket/channel";
    public static final String CATEGORY_INSTANCE = "instance";
}

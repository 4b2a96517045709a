/*
 * Error code keys given to BusinessExceptionV2 when a config call fails, returns an error, or its
 * body cannot be parsed.
 */
package com.huawei.cloudsop.snb.business.utils;

public class ErrorCodeConstants {
    public static final String CALL_CONFIG_FAILED = "call.config.failed";
    public static final String CONFIG_RETURN_ERROR = "config.return.error";
    public static final String INNER_ERROR = "inner.error";
}

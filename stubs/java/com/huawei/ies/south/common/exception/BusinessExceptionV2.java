// Stand-in for the outside library's BusinessExceptionV2: a checked exception with an error code.
package com.huawei.ies.south.common.exception;

import lombok.Getter;

@Getter
public class BusinessExceptionV2 extends Exception {
    private final String errorCode;

    private final int retCode;

    public BusinessExceptionV2(String errorCode, String message, int retCode) {
        super(message);
        this.errorCode = errorCode;
        this.retCode = retCode;
    }
}

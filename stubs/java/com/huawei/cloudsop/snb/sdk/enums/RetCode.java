// Stand-in for the outside SDK's RetCode: the return codes that the configuration service answers.
package com.huawei.cloudsop.snb.sdk.enums;

import lombok.Getter;

@Getter
public enum RetCode {
    SUCCESS(0),

    FAILED_FOR_DEPENDS_ERROR(1),

    FAILED_FOR_INNER_ERROR(2);

    private final int code;

    RetCode(int code) {
        this.code = code;
    }
}

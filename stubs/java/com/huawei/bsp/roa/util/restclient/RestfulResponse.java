// Stand-in for the outside REST client's RestfulResponse: the status and body of an answer.
package com.huawei.bsp.roa.util.restclient;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RestfulResponse {
    private int status;

    private String responseContent;
}

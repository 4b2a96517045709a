// Stand-in for the outside REST client's RestfulParametes: the headers and query parameters of a request.
package com.huawei.bsp.roa.util.restclient;

import lombok.Getter;
import lombok.Setter;

import java.util.HashMap;
import java.util.Map;

@Getter
@Setter
public class RestfulParametes {
    private Map<String, String> headerMap = new HashMap<>();

    private Map<String, String> paramMap = new HashMap<>();
}

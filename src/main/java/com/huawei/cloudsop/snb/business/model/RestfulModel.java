/*
 * A RESTful channel id with getters and setters generated by Lombok, one per channel returned by
 * the RESTful configuration query.
 */
package com.huawei.cloudsop.snb.business.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RestfulModel {
    private String channelId;
}

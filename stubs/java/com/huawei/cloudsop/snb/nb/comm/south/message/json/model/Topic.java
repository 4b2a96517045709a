// Stand-in for the outside library's Topic: one topic of a Kafka config, filled by Jackson.
package com.huawei.cloudsop.snb.nb.comm.south.message.json.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Topic {
    private String topic;
}

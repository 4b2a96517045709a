// Stand-in for the outside library's KafkaConfig: a Kafka cluster and its topics,
// filled by Jackson from the config service's data.
package com.huawei.cloudsop.snb.nb.comm.common.query.bean;

import com.huawei.cloudsop.snb.nb.comm.south.message.json.model.Topic;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class KafkaConfig {
    private String id;

    private String clusterName;

    private String serializationMethod;

    private List<String> kafkaIpPortList;

    private List<Topic> topicName;
}

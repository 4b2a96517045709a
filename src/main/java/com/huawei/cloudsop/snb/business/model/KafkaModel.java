/*
 * Holds one Kafka cluster entry that the Kafka client service fills in: cluster name,
 * serialization method, server list as a JSON string, and id, with Lombok getters and setters.
 */
package com.huawei.cloudsop.snb.business.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class KafkaModel {
    private String nmqInstanceName;

    private String nmqSerialization;

    private String nmqServers;

    private String nmqUuid;

    @Override
    public String toString() {
        // The text label reads NMQInstance rather than the class name, so log lines print under
        // that tag.
        return "NMQInstance{" +
                "nmqInstanceName='" + nmqInstanceName + '\'' +
                ", nmqSerialization='" + nmqSerialization + '\'' +
                ", nmqServers='" + nmqServers + '\'' +
                ", nmqUuid='" + nmqUuid + '\'' +
                '}';
    }
}

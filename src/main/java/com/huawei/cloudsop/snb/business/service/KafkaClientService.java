/*
 * Looks up Kafka clusters by topic name. Both public methods fetch the full Kafka configuration
 * list on every call and keep the entries whose topic list contains the given topic, in the order
 * the configuration returns them. One method returns only cluster names; the other also copies the
 * serialization method, server list and id into a KafkaModel.
 */
package com.huawei.cloudsop.snb.business.service;

import com.alibaba.fastjson.JSON;
import com.huawei.clouddragon.testsouthcbbservice.log.SouthLog;
import com.huawei.clouddragon.testsouthcbbservice.log.SouthLogFactory;
import com.huawei.cloudsop.snb.business.model.KafkaModel;
import com.huawei.cloudsop.snb.nb.comm.common.query.UIConfigQuery;
import com.huawei.cloudsop.snb.nb.comm.common.query.bean.KafkaConfig;
import com.huawei.cloudsop.snb.nb.comm.south.message.json.model.Topic;

import java.util.ArrayList;
import java.util.List;

public class KafkaClientService {
    private static final SouthLog LOG = SouthLogFactory.getLogger(KafkaClientService.class);

    public static List<String> getInstanceListByTopic(String topic) {
        LOG.info("enter getInstanceListByTopic(). Topic is {}.", topic);
        // Stays empty when no cluster carries the topic; a cluster appears once for each
        // configuration entry that matches.
        List<String> result = new ArrayList<>();

        List<KafkaConfig> kafkaConfigs = UIConfigQuery.getKafkaConfig(null);
        for (KafkaConfig kafkaConfig : kafkaConfigs) {
            if (isTopicContained(topic, kafkaConfig.getTopicName())) {
                result.add(kafkaConfig.getClusterName());
            }
        }
        LOG.info("exit getInstanceListByTopic(). InstanceList is {}.", JSON.toJSONString(result));
        return result;
    }

    public static List<KafkaModel> getInstanceConfigByTopic(String topic) {
        LOG.info("enter getInstanceConfigByTopic(). Topic is {}.", topic);
        List<KafkaModel> kafkaModels = new ArrayList<>();

        List<KafkaConfig> kafkaConfigs = UIConfigQuery.getKafkaConfig(null);
        for (KafkaConfig kafkaConfig : kafkaConfigs) {
            if (isTopicContained(topic, kafkaConfig.getTopicName())) {
                KafkaModel kafkaModel = new KafkaModel();
                kafkaModel.setNmqInstanceName(kafkaConfig.getClusterName());
                kafkaModel.setNmqSerialization(kafkaConfig.getSerializationMethod());
                // The ip and port list is stored as its fastjson JSON text rather than as a list,
                // so consumers of nmqServers must parse it again.
                kafkaModel.setNmqServers(JSON.toJSONString(kafkaConfig.getKafkaIpPortList()));
                kafkaModel.setNmqUuid(kafkaConfig.getId());
                kafkaModels.add(kafkaModel);
            }
        }
        LOG.info("exit getInstanceConfigByTopic(). InstanceConfig is {}.", JSON.toJSONString(kafkaModels));
        return kafkaModels;
    }

    /**
     * Topic matching is exact and case-sensitive; specifiedTopic and topics must both be
     * non-null.
     */
    private static boolean isTopicContained(String specifiedTopic, List<Topic> topics) {
        // Stops at the first match; an empty topics list gives false.
        for (Topic topic : topics) {
            if (specifiedTopic.equals(topic.getTopic())) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Tests the client services end to end over real HTTP. Once per class, JSON files are written to a
 * temporary folder and ConfigService serves them on a free port. Before each test, the
 * rest.base.url system property is pointed at that server, so every service call reaches it. The
 * file contents fix each expected result. Two tests start extra servers, one over an empty folder
 * and one stopped at once. Because the property is reset before every test, their repointing does
 * not leak into later tests.
 */
package com.huawei.cloudsop.snb.business;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.cloudsop.snb.business.model.KafkaModel;
import com.huawei.cloudsop.snb.business.model.RestfulModel;
import com.huawei.cloudsop.snb.business.model.SyslogModel;
import com.huawei.cloudsop.snb.business.model.WebSocketModel;
import com.huawei.cloudsop.snb.business.service.FtpClientService;
import com.huawei.cloudsop.snb.business.service.KafkaClientService;
import com.huawei.cloudsop.snb.business.service.RestfulClientService;
import com.huawei.cloudsop.snb.business.service.SyslogClientService;
import com.huawei.cloudsop.snb.business.service.WebsocketClientService;
import com.huawei.cloudsop.snb.business.utils.ErrorCodeConstants;
import com.huawei.cloudsop.snb.business.utils.ObtainData;
import com.huawei.cloudsop.snb.nb.comm.common.query.bean.FtpServerConfig;
import com.huawei.ies.south.common.exception.BusinessExceptionV2;
import com.sun.net.httpserver.HttpServer;
import configservice.ConfigService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job against the stand-in config service, over data written to a temporary folder.
 */
class ConfigurationJobsTest {
    @TempDir
    static Path folder;

    private static HttpServer configService;

    @BeforeAll
    static void startConfigService() throws Exception {
        // Channel f1 has the alarm switch "true" and f2 has "false", which gives the expected
        // answers of the two FTP tests.
        Files.writeString(folder.resolve("p-ftp.json"), """
                {"instance": [{"channelId": "f1", "business": {"alarm": "true"}},
                              {"channelId": "f2", "business": {"alarm": "false"}}]}""");
        // The topic "alarm" appears in u1 under "instance" and in u3 under "other". Instance u2
        // has only "Alarm", with a capital letter, so a case-sensitive match gives k1 and k3 but
        // not k2.
        Files.writeString(folder.resolve("p-kafka.json"), """
                {"instance": [{"id": "u1", "clusterName": "k1", "serializationMethod": "json",
                               "kafkaIpPortList": ["h1:9092", "h2:9092"], "topicName": [{"topic": "alarm"}]},
                              {"id": "u2", "clusterName": "k2", "serializationMethod": "avro",
                               "kafkaIpPortList": ["h3:9092"], "topicName": [{"topic": "Alarm"}, {"topic": "perf"}]}],
                 "other": [{"id": "u3", "clusterName": "k3", "topicName": [{"topic": "alarm"}]}]}""");
        Files.writeString(folder.resolve("p-restful.json"), """
                {"instance": [{"channelId": "r1"}, {"channelId": "r2"}]}""");
        // Channels s1 and s3 share tenant t1, so grouping by tenant must merge them.
        Files.writeString(folder.resolve("p-syslog.json"), """
                {"instance": [{"id": "s1", "tenantId": "t1"}, {"id": "s2", "tenantId": "t2"},
                              {"id": "s3", "tenantId": "t1"}]}""");
        // Unlike the other files, this one is a bare array. Its first access value is "Json", with
        // mixed case, and its condition is null.
        Files.writeString(folder.resolve("websocket.json"), """
                [{"channelId": "w1", "access": "Json", "condition": null},
                 {"channelId": "w2", "access": "xml", "condition": "c"}]""");
        // Port 0 lets the system choose a free port. pointAt reads the real port back from the
        // server address.
        configService = ConfigService.start(0, folder);
    }

    @AfterAll
    static void stopConfigService() {
        configService.stop(0);
    }

    @BeforeEach
    void pointAtConfigService() {
        pointAt(configService);
    }

    private static void pointAt(HttpServer server) {
        // System properties are global to the JVM, so the last pointAt call decides where every
        // later request goes.
        System.setProperty("rest.base.url", "http://localhost:" + server.getAddress().getPort());
    }

    @Test
    void isChannelEnableReadsTheChannelsBusinessSwitch() {
        assertTrue(FtpClientService.isChannelEnable("f1", "alarm"));
        assertFalse(FtpClientService.isChannelEnable("f2", "alarm"));
    }

    @Test
    void getAllEnabledChannelKeepsOnlyServersWithTheBusinessOn() {
        List<FtpServerConfig> enabled = FtpClientService.getAllEnabledChannel("alarm");
        assertEquals(List.of("f1"), enabled.stream().map(FtpServerConfig::getChannelId).collect(Collectors.toList()));
    }

    @Test
    void getInstanceListByTopicMatchesTheExactTopicInEveryCategory() {
        // Worked case: k2 is left out because "Alarm" differs from "alarm", and k3 is found in the
        // "other" category. This shows that the lookup is not limited to "instance".
        assertEquals(List.of("k1", "k3"), KafkaClientService.getInstanceListByTopic("alarm"));
    }

    @Test
    void getInstanceConfigByTopicFillsAModelPerCluster() {
        List<KafkaModel> models = KafkaClientService.getInstanceConfigByTopic("alarm");
        assertEquals(2, models.size());
        // Only the first model is compared in full. Its servers field is expected as the JSON text
        // of the host list.
        assertEquals("NMQInstance{nmqInstanceName='k1', nmqSerialization='json', nmqServers='[\"h1:9092\",\"h2:9092\"]',"
                + " nmqUuid='u1'}", models.get(0).toString());
    }

    @Test
    void getRestfulConfigurationGivesAModelPerChannel() {
        assertEquals(List.of("r1", "r2"), RestfulClientService.getRestfulConfiguration().stream()
                .map(RestfulModel::getChannelId).collect(Collectors.toList()));
    }

    @Test
    void getSyslogConfigurationGroupsChannelsByTenant() {
        Map<String, List<String>> channelsByTenant = SyslogClientService.getSyslogConfiguration().stream()
                .collect(Collectors.toMap(SyslogModel::getTenantId, SyslogModel::getChannelIds));
        // Collectors.toMap throws on a duplicate key, so this also checks that each tenant appears
        // once: t1 holds s1 and s3, and t2 holds s2.
        assertEquals(Map.of("t1", List.of("s1", "s3"), "t2", List.of("s2")), channelsByTenant);
    }

    @Test
    void getWebSocketConfigurationMapsAccessToJsonOrXml() {
        // The test expects "Json" to become JSON, even though its case differs. The null condition
        // is expected to stay unset on w1.
        assertEquals(List.of(new WebSocketModel().channelId("w1").access(WebSocketModel.AccessEnum.JSON),
                new WebSocketModel().channelId("w2").access(WebSocketModel.AccessEnum.XML).condition("c")),
                WebsocketClientService.getWebSocketConfiguration());
    }

    @Test
    void getConfigurationFromConfigServiceReturnsTheDataOfTheCategory() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // The two answers are compared as parsed trees, so spacing and key layout in the returned
        // string do not matter. Only the "instance" array of p-restful is expected.
        assertEquals(mapper.readTree("[{\"channelId\": \"r1\"}, {\"channelId\": \"r2\"}]"),
                mapper.readTree(ObtainData.getConfigurationFromConfigService("p-restful", "instance")));
    }

    @Test
    void configServiceErrorsEndInBusinessExceptionV2() throws Exception {
        // Over an empty folder, a missing protocol file gets status 200 with retCode 1, which is
        // expected as CONFIG_RETURN_ERROR. The missing websocket.json gets status 404, which is
        // expected as CALL_CONFIG_FAILED.
        HttpServer empty = ConfigService.start(0, Files.createDirectory(folder.resolve("empty")));
        pointAt(empty);
        try {
            assertEquals(ErrorCodeConstants.CONFIG_RETURN_ERROR, assertThrows(BusinessExceptionV2.class,
                    () -> ObtainData.getConfigurationFromConfigService("p-ftp", "instance")).getErrorCode());
            assertEquals(ErrorCodeConstants.CALL_CONFIG_FAILED,
                    assertThrows(BusinessExceptionV2.class, ObtainData::getWebsocketConfiguration).getErrorCode());
        } finally {
            // The finally block frees the extra server's port even when an assertion fails.
            empty.stop(0);
        }
    }

    @Test
    void unreachableConfigServiceGivesEmptyListsOrNull() throws Exception {
        // Starting a server and stopping it at once leaves a base URL whose port no longer
        // answers, so every request fails to connect.
        HttpServer stopped = ConfigService.start(0, folder);
        pointAt(stopped);
        stopped.stop(0);
        assertEquals(List.of(), FtpClientService.getAllEnabledChannel("alarm"));
        // The syslog query is expected to give null here, while the FTP and websocket queries give
        // empty lists.
        assertNull(SyslogClientService.getSyslogConfiguration());
        assertEquals(List.of(), WebsocketClientService.getWebSocketConfiguration());
    }
}

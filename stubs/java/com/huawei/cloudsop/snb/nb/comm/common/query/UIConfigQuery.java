// Stand-in for the outside library's UIConfigQuery: reads a protocol type's instances from the config service.
package com.huawei.cloudsop.snb.nb.comm.common.query;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.clouddragon.testsouthcbbservice.dorequest.RestServiceImpl;
import com.huawei.cloudsop.snb.nb.comm.common.query.bean.KafkaConfig;
import com.huawei.cloudsop.snb.sdk.enums.RetCode;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestMethod;

public class UIConfigQuery {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * The "data" member of a retCode-0 answer as a list of configClass; any failure gives an empty list.
     */
    public static <T> List<T> getConnectionConfig(String protocolType, String categoryName, Class<T> configClass) {
        RestfulParametes params = new RestfulParametes();
        if (categoryName != null) {
            params.getParamMap().put("category-name", categoryName);
        }
        try {
            JsonNode answer = MAPPER.readTree(RestServiceImpl.doRequest(
                    "/rest/nbifrmconfig/v1/config/integration/" + protocolType, params, RequestMethod.GET, null)
                    .getResponseContent());
            if (answer.path("retCode").asInt(-1) != RetCode.SUCCESS.getCode() || !answer.path("data").isArray()) {
                return new ArrayList<>();
            }
            return MAPPER.convertValue(answer.get("data"),
                    MAPPER.getTypeFactory().constructCollectionType(List.class, configClass));
        } catch (ServiceException | JsonProcessingException | IllegalArgumentException e) {
            return new ArrayList<>();
        }
    }

    public static List<KafkaConfig> getKafkaConfig(String categoryName) {
        return getConnectionConfig("p-kafka", categoryName, KafkaConfig.class);
    }
}

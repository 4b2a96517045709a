/*
 * Fetches the WebSocket channel configuration as JSON, parses it into WebsocketConfig entries and
 * converts each entry into a WebSocketModel. Any fetch or parse failure is logged and yields an
 * empty list.
 */
package com.huawei.cloudsop.snb.business.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.clouddragon.testsouthcbbservice.log.SouthLog;
import com.huawei.clouddragon.testsouthcbbservice.log.SouthLogFactory;
import com.huawei.cloudsop.snb.business.model.WebSocketModel;
import com.huawei.cloudsop.snb.business.model.WebsocketConfig;
import com.huawei.cloudsop.snb.business.utils.ObtainData;
import com.huawei.ies.south.common.exception.BusinessExceptionV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: WebsocketClientService
 */
public class WebsocketClientService {
    private static final SouthLog LOG = SouthLogFactory.getLogger(WebsocketClientService.class);
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static List<WebSocketModel> getWebSocketConfiguration() {
        LOG.info("enter getWebSocketConfiguration().");
        String result;
        try {
            // This uses a dedicated WebSocket fetch rather than the category-based configuration
            // call that the FTP and Syslog services use.
            result = ObtainData.getWebsocketConfiguration();
        } catch (BusinessExceptionV2 e) {
            LOG.error("Failed to getWebSocketConfiguration(). BusinessExceptionV2 is {}.", e.getMessage());
            return new ArrayList<>(0);
        }
        JavaType javaType = MAPPER.getTypeFactory()
                .constructParametricType(ArrayList.class, WebsocketConfig.class);
        List<WebsocketConfig> websocketConfigs;
        try {
            websocketConfigs = MAPPER.readValue(result, javaType);
        } catch (JsonProcessingException e) {
            LOG.error("Failed to parse response to websocketConfigs. JsonProcessingException is {}.", e.getMessage());
            return new ArrayList<>(0);
        }
        LOG.info("exit getWebSocketConfiguration().");
        // A JSON literal null body gives an empty list; otherwise each entry is converted in
        // order.
        return null == websocketConfigs ? new ArrayList<>(0) : convertConfigs(websocketConfigs);
    }

    private static List<WebSocketModel> convertConfigs(List<WebsocketConfig> websocketConfigs) {
        List<WebSocketModel> webSocketModels = new ArrayList<>();
        for (WebsocketConfig websocketConfig : websocketConfigs) {
            WebSocketModel webSocketModel = new WebSocketModel();
            webSocketModel.setChannelId(websocketConfig.getChannelId());
            webSocketModel.setCondition(websocketConfig.getCondition());
            // access must be non-null here, because equalsIgnoreCase is called on it. "json" in
            // any letter case maps to JSON, and every other text, such as "XML" or "text", maps to
            // XML.
            webSocketModel.setAccess(websocketConfig.getAccess()
                    .equalsIgnoreCase(WebSocketModel.AccessEnum.JSON.toString()) ? WebSocketModel.AccessEnum.JSON :
                    WebSocketModel.AccessEnum.XML);
            webSocketModels.add(webSocketModel);
        }
        return webSocketModels;
    }
}

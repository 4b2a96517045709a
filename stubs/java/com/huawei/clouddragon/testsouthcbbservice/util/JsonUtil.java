// Stand-in for the outside library's JsonUtil: parses JSON text with Jackson.
package com.huawei.clouddragon.testsouthcbbservice.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

public class JsonUtil {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * The text as a map when it is a JSON object, else null.
     */
    public static Map<String, Object> parse2Map(String json) {
        try {
            return MAPPER.readValue(json, new TypeReference<Map<String, Object>>() { });
        } catch (JsonProcessingException e) {
            return null;
        }
    }
}

/*
 * Fetches configuration over REST with GET requests that share one static JSON header map.
 * getConfigurationFromConfigService builds an integration config URL from the protocol type and
 * sends the category name as a parameter. It hands a successful response to parseResponse, which
 * checks the body's retCode and returns its data field as JSON. getWebsocketConfiguration returns
 * the raw body of the websocket channel endpoint. Every failure is thrown as BusinessExceptionV2.
 */
package com.huawei.cloudsop.snb.business.utils;

import com.alibaba.fastjson.JSON;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.clouddragon.testsouthcbbservice.dorequest.RestServiceImpl;
import com.huawei.clouddragon.testsouthcbbservice.log.SouthLog;
import com.huawei.clouddragon.testsouthcbbservice.log.SouthLogFactory;
import com.huawei.clouddragon.testsouthcbbservice.util.JsonUtil;
import com.huawei.cloudsop.snb.sdk.enums.RetCode;
import com.huawei.ies.south.common.exception.BusinessExceptionV2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.RequestMethod;

public class ObtainData {
    private static final SouthLog LOG = SouthLogFactory.getLogger(ObtainData.class);
    /**
     * One map instance, filled once in the static block, is handed to the parameters of both
     * methods, so changing it affects every request.
     */
    private static Map<String, String> headerMap = new HashMap<>();

    static {
        headerMap.put("Content-Type", "application/json");
    }

    public static String getConfigurationFromConfigService(String protocolType, String categoryName)
            throws BusinessExceptionV2 {
        LOG.info("enter getConfigurationFromConfigService(). protocolType is {}. categoryName is {}.", protocolType,
                categoryName);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("category-name", categoryName);
        RestfulParametes params = new RestfulParametes();
        params.setHeaderMap(headerMap);
        params.setParamMap(paramMap);
        // For example, protocolType "snmp" gives "/rest/nbifrmconfig/v1/config/integration/snmp".
        String url = String.format(Locale.ENGLISH, "/rest/nbifrmconfig/v1/config/integration/%s", protocolType);
        RestfulResponse restfulResponse = null;
        try {
            restfulResponse = RestServiceImpl.doRequest(url, params, RequestMethod.GET, null);
        } catch (ServiceException e) {
            LOG.error("ServiceException is {}.", e.getMessage());
            // The transport error becomes a BusinessExceptionV2 that keeps the original message
            // and carries the dependency-error return code.
            throw new BusinessExceptionV2(ErrorCodeConstants.CALL_CONFIG_FAILED, e.getMessage(),
                    RetCode.FAILED_FOR_DEPENDS_ERROR.getCode());
        }
        // A response succeeds only if it is non-null, its status is below 301, and its body is
        // non-empty. Status 300 passes, status 301 fails, and a 204 with no body fails.
        if (null != restfulResponse && restfulResponse.getStatus() < 301
                && !StringUtils.isEmpty(restfulResponse.getResponseContent())) {
            return parseResponse(restfulResponse);
        } else {
            LOG.error("getDataFromConfigService() failed! Url is {}.", url);
            throw new BusinessExceptionV2(ErrorCodeConstants.CALL_CONFIG_FAILED, "getDataFromConfigService() failed!",
                    RetCode.FAILED_FOR_DEPENDS_ERROR.getCode());
        }
    }

    public static String getWebsocketConfiguration() throws BusinessExceptionV2 {
        LOG.info("enter getWebsocketConfiguration().");
        RestfulParametes params = new RestfulParametes();
        params.setHeaderMap(headerMap);
        RestfulResponse restfulResponse = null;
        try {
            // Sends only the shared headers to the fixed websocket path, with no parameters.
            restfulResponse = RestServiceImpl.doRequest(Constants.WEBSOCKET_URL, params, RequestMethod.GET, null);
        } catch (ServiceException e) {
            LOG.error("ServiceException is {}.", e.getMessage());
            throw new BusinessExceptionV2(ErrorCodeConstants.CALL_CONFIG_FAILED, e.getMessage(),
                    RetCode.FAILED_FOR_DEPENDS_ERROR.getCode());
        }
        if (null != restfulResponse && restfulResponse.getStatus() < 301
                && !StringUtils.isEmpty(restfulResponse.getResponseContent())) {
            LOG.info("exit getWebsocketConfiguration(). responseContent is {}", restfulResponse.getResponseContent());
            // The body is returned as received, without the retCode check that parseResponse
            // applies.
            return restfulResponse.getResponseContent();
        } else {
            LOG.error("getDataFromConfigService() failed! Url is {}.", Constants.WEBSOCKET_URL);
            throw new BusinessExceptionV2(ErrorCodeConstants.CALL_CONFIG_FAILED, "getWebsocketConfiguration() failed!",
                    RetCode.FAILED_FOR_DEPENDS_ERROR.getCode());
        }
    }

    private static String parseResponse(RestfulResponse restfulResponse) throws BusinessExceptionV2 {
        // A null map means the body could not be turned into a map, which is reported as an inner
        // error rather than a dependency error.
        Map<String, Object> resultMap = JsonUtil.parse2Map(restfulResponse.getResponseContent());
        if (null == resultMap) {
            LOG.error("Failed to convert a Java object to a Map object.");
            throw new BusinessExceptionV2(ErrorCodeConstants.INNER_ERROR,
                    "Failed to convert a Java object to a Map object.", RetCode.FAILED_FOR_INNER_ERROR.getCode());
        }
        // Any retCode other than the SUCCESS code is treated as a config-service failure.
        if (RetCode.SUCCESS.getCode() != (Integer) resultMap.get("retCode")) {
            LOG.error("Return error: get configuration from config service! ResponseContent is {}.",
                    restfulResponse.getResponseContent());
            throw new BusinessExceptionV2(ErrorCodeConstants.CONFIG_RETURN_ERROR,
                    "Return error: get configuration from config service!",
                    RetCode.FAILED_FOR_DEPENDS_ERROR.getCode());
        }
        LOG.info("exit parseResponse(). response is {}.", JSON.toJSONString(resultMap.get("data")));
        // Only the data field is kept and re-serialized, so the body
        // {"retCode":<success>,"data":{"port":1}} returns {"port":1}.
        return JSON.toJSONString(resultMap.get("data"));
    }
}

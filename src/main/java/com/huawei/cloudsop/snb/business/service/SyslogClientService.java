/*
 * Reads Syslog channel entries from the configuration service under "p-syslog" and groups channel
 * ids by tenant into one SyslogModel per tenant. getSyslogConfiguration depends on
 * getSyslogConfigs, and a null from it passes straight through to the caller.
 */
package com.huawei.cloudsop.snb.business.service;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.clouddragon.testsouthcbbservice.log.SouthLog;
import com.huawei.clouddragon.testsouthcbbservice.log.SouthLogFactory;
import com.huawei.cloudsop.snb.business.model.SyslogModel;
import com.huawei.cloudsop.snb.business.utils.Constants;
import com.huawei.cloudsop.snb.business.utils.ObtainData;
import com.huawei.cloudsop.snb.nb.comm.common.query.bean.SyslogConfig;
import com.huawei.ies.south.common.exception.BusinessExceptionV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyslogClientService {
    private static final SouthLog LOG = SouthLogFactory.getLogger(SyslogClientService.class);
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * 获取租户信息和多个Syslog通道的映射
     */
    public static List<SyslogModel> getSyslogConfiguration() {
        LOG.info("enter getSyslogConfiguration().");
        List<SyslogConfig> syslogConfigs = getSyslogConfigs();
        // A fetch or parse failure reaches here as null and is returned as null, whereas an empty
        // configuration produces an empty list, so callers must check for null.
        if (syslogConfigs == null) {
            return null;
        }
        Map<String, List<String>> resultMap = new HashMap<>();
        for (SyslogConfig syslogConfig : syslogConfigs) {
            String tenantId = syslogConfig.getTenantId();
            // Entries are grouped by tenant in input order: (t1,a), (t2,b), (t1,c) gives t1 mapped
            // to [a,c] and t2 mapped to [b]. A null tenantId is a legal HashMap key, so such
            // entries are grouped together under null.
            if (resultMap.containsKey(tenantId)) {
                List<String> channelIds = resultMap.get(tenantId);
                channelIds.add(syslogConfig.getId());
                resultMap.put(tenantId, channelIds);
            } else {
                List<String> channelIds = new ArrayList<>();
                channelIds.add(syslogConfig.getId());
                resultMap.put(tenantId, channelIds);
            }
        }
        List<SyslogModel> syslogModels = new ArrayList<>();
        // HashMap iteration order is unspecified, so the order of tenants in the result can vary,
        // although each tenant's channel ids keep their input order.
        for (Map.Entry<String, List<String>> entry : resultMap.entrySet()) {
            SyslogModel syslogModel = new SyslogModel();
            syslogModel.setTenantId(entry.getKey());
            syslogModel.setChannelIds(entry.getValue());
            syslogModels.add(syslogModel);
        }
        LOG.info("exit getSyslogConfiguration(). syslogModels is {}.", JSON.toJSONString(syslogModels));
        return syslogModels;
    }

    /**
     * Returns null on a fetch or parse failure and an empty list when the body is the JSON literal
     * null.
     */
    private static List<SyslogConfig> getSyslogConfigs() {
        String result;
        try {
            result = ObtainData.getConfigurationFromConfigService("p-syslog", Constants.CATEGORY_INSTANCE);
        } catch (BusinessExceptionV2 e) {
            LOG.error("Failed to getSyslogConfigs(). BusinessExceptionV2 is {}.", e.getMessage());
            return null;
        }
        JavaType javaType = MAPPER.getTypeFactory().constructParametricType(ArrayList.class,
                SyslogConfig.class);
        List<SyslogConfig> syslogConfigs;
        try {
            syslogConfigs = MAPPER.readValue(result, javaType);
        } catch (JsonProcessingException e) {
            LOG.error("Failed to parse response to syslogServerConfigs. JsonProcessingException is {}.", e.getMessage());
            return null;
        }
        return null == syslogConfigs ? new ArrayList<>(0) : syslogConfigs;
    }
}

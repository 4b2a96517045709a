/*
 * Reads FTP server entries from the configuration service under "p-ftp" and answers two questions:
 * whether one channel has a given business switched on, and which servers have it on. Both public
 * methods call getFtpConfiguration on every invocation, so nothing is cached between calls. Each
 * business flag is a string map value read with Boolean.parseBoolean.
 */
package com.huawei.cloudsop.snb.business.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.clouddragon.testsouthcbbservice.log.SouthLog;
import com.huawei.clouddragon.testsouthcbbservice.log.SouthLogFactory;
import com.huawei.cloudsop.snb.business.utils.Constants;
import com.huawei.cloudsop.snb.business.utils.ObtainData;
import com.huawei.cloudsop.snb.nb.comm.common.query.bean.FtpServerConfig;
import com.huawei.ies.south.common.exception.BusinessExceptionV2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Desc: FtpClientService
 */

public class FtpClientService {
    private static final SouthLog LOG = SouthLogFactory.getLogger(FtpClientService.class);
    /**
     * One shared Jackson mapper; it is only used for reading after construction, which Jackson
     * supports across threads.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * 用于获取某个FTP实例是否有某个业务
     * @param channelId channelId
     * @param businessType businessType
     */
    public static boolean isChannelEnable(String channelId, String businessType) {
        // channelId must be non-null, since equals is called on it, and each matching server's
        // business map must be non-null.
        LOG.info("enter isChannelEnable(). channelId is {}, businessType is {}.", channelId, businessType);
        List<FtpServerConfig> ftpServerConfigs = getFtpConfiguration();
        for (FtpServerConfig ftpServerConfig : ftpServerConfigs) {
            // The first server whose channel id matches and whose map holds the key decides the
            // result. A match that lacks the key is skipped and the scan goes on to later servers.
            if (channelId.equals(ftpServerConfig.getChannelId())) {
                Map<String, String> business = ftpServerConfig.getBusiness();
                if (business.containsKey(businessType)) {
                    // parseBoolean gives true only for "true" in any letter case, so "yes" or "1"
                    // count as false.
                    return Boolean.parseBoolean(business.get(businessType));
                }
            }
        }
        // This exit log appears only when no matching server with the key is found, because the
        // return inside the loop bypasses it.
        LOG.info("exit isChannelEnable().");
        return false;
    }

    /**
     * 获取使能某个业务的所有FTP
     * @param businessType businessType
     **/
    public static List<FtpServerConfig> getAllEnabledChannel(String businessType) {
        LOG.info("function = getAllEnabledChannel, businessType is {}.", businessType);
        List<FtpServerConfig> ftpServerConfigs = getFtpConfiguration();
        // A server whose map lacks the key yields a null value, and parseBoolean(null) is false,
        // so such servers are dropped; for example, with maps {x=true}, {x=false} and {} and
        // businessType x, only the first server stays.
        List<FtpServerConfig> enabledServers = ftpServerConfigs.stream()
                .filter(server -> Boolean.parseBoolean(server.getBusiness().get(businessType)))
                .collect(Collectors.toList());
        LOG.info("function = getAllEnabledChannel, businessType is {}, enbabled server size is {}.",
                businessType, enabledServers.size());
        return enabledServers;
    }

    /**
     * Both a fetch failure and a parse failure return an empty list, so callers cannot tell an
     * error apart from having no FTP servers configured.
     */
    private static List<FtpServerConfig> getFtpConfiguration() {
        String result;
        try {
            result = ObtainData.getConfigurationFromConfigService("p-ftp", Constants.CATEGORY_INSTANCE);
        } catch (BusinessExceptionV2 e) {
            LOG.error("Failed to getFtpConfiguration(). BusinessExceptionV2 is {}.", e.getMessage());
            return new ArrayList<>(0);
        }
        JavaType javaType = MAPPER.getTypeFactory().constructParametricType(ArrayList.class,
                FtpServerConfig.class);
        List<FtpServerConfig> ftpServerConfigs;
        try {
            ftpServerConfigs = MAPPER.readValue(result, javaType);
        } catch (JsonProcessingException e) {
            LOG.error("Failed to parse response to ftpServerConfigs. JsonProcessingException is {}.", e.getMessage());
            return new ArrayList<>(0);
        }
        // Jackson returns null when the response body is the JSON literal null; that case is
        // turned into an empty list as well.
        return null == ftpServerConfigs ? new ArrayList<>(0) : ftpServerConfigs;
    }
}

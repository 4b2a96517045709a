/*
 * Lists the configured RESTful connections under "p-restful", keeping only each entry's channel id
 * in a RestfulModel.
 */
package com.huawei.cloudsop.snb.business.service;

import com.alibaba.fastjson.JSON;
import com.huawei.clouddragon.testsouthcbbservice.log.SouthLog;
import com.huawei.clouddragon.testsouthcbbservice.log.SouthLogFactory;
import com.huawei.cloudsop.snb.business.model.RestfulModel;
import com.huawei.cloudsop.snb.nb.comm.common.query.UIConfigQuery;
import com.huawei.cloudsop.snb.nb.comm.common.query.bean.RestfulConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * RestfulClientService class
 */
public class RestfulClientService {
    private static final SouthLog LOG = SouthLogFactory.getLogger(RestfulClientService.class);


    /**
     * Get configuration of restful
     *
     * @return List<RestfulModel> list of restful config infos
     */
    public static List<RestfulModel> getRestfulConfiguration() {
        LOG.info("enter getRestfulConfiguration().");
        // Only channelId is copied from each entry; the output has the same length and order as
        // the configuration list.
        List<RestfulConfig> restfulConfigs = UIConfigQuery.getConnectionConfig("p-restful", null, RestfulConfig.class);

        List<RestfulModel> restfulModels = new ArrayList<>();
        for (RestfulConfig restfulConfig : restfulConfigs) {
            RestfulModel restfulModel = new RestfulModel();
            restfulModel.setChannelId(restfulConfig.getChannelId());
            restfulModels.add(restfulModel);
        }
        // The whole result is serialized with fastjson just to log it, so this cost grows with the
        // number of entries.
        LOG.info("exit getRestfulConfiguration(). restfulModels is {}.", JSON.toJSONString(restfulModels));
        return restfulModels;
    }
}

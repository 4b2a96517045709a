// Stand-in for the outside library's RestfulConfig: a RESTful channel,
// filled by Jackson from the config service's data.
package com.huawei.cloudsop.snb.nb.comm.common.query.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RestfulConfig {
    private String channelId;
}

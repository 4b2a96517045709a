// Stand-in for the outside library's SyslogConfig: a syslog channel and its tenant,
// filled by Jackson from the config service's data.
package com.huawei.cloudsop.snb.nb.comm.common.query.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SyslogConfig {
    private String id;

    private String tenantId;
}

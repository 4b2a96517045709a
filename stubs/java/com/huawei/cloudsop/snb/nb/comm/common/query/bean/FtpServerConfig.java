// Stand-in for the outside library's FtpServerConfig: an FTP channel and its business switches,
// filled by Jackson from the config service's data.
package com.huawei.cloudsop.snb.nb.comm.common.query.bean;

import lombok.Getter;
import lombok.Setter;

import java.util.Map;

@Getter
@Setter
public class FtpServerConfig {
    private String channelId;

    private Map<String, String> business;
}

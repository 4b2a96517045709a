// Stand-in for the outside logging library's SouthLogFactory: a SouthLog over an slf4j logger.
package com.huawei.clouddragon.testsouthcbbservice.log;

import org.slf4j.LoggerFactory;

public class SouthLogFactory {
    public static SouthLog getLogger(Class<?> clazz) {
        return new SouthLog(LoggerFactory.getLogger(clazz));
    }
}

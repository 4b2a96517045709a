// Stand-in for the outside logging library's SouthLog: hands each call on to slf4j.
package com.huawei.clouddragon.testsouthcbbservice.log;

import org.slf4j.Logger;

public class SouthLog {
    private final Logger logger;

    SouthLog(Logger logger) {
        this.logger = logger;
    }

    public void info(String format, Object... args) {
        logger.info(format, args);
    }

    public void error(String format, Object... args) {
        logger.error(format, args);
    }
}

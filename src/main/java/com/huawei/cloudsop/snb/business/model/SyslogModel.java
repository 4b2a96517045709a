/*
 * Pairs a tenant with the list of Syslog channel ids configured for it, as grouped by the Syslog
 * client service.
 */
package com.huawei.cloudsop.snb.business.model;

import lombok.Getter;
import lombok.Setter;

import java.util.List;
import java.util.Objects;

@Getter
@Setter
public class SyslogModel {
    private String tenantId;
    private List<String> channelIds;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SyslogModel that = (SyslogModel) object;
        // Only tenantId takes part in equality and hashing, so two models for the same tenant are
        // equal even when their channelIds lists differ.
        return Objects.equals(tenantId, that.tenantId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tenantId);
    }
}

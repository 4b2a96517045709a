/*
 * Checks three model rules in one test. AccessEnum.fromValue matches lowercase values exactly,
 * SyslogModel equality ignores differing channel lists, and WebSocketModel.toString indents values
 * that span several lines.
 */
package com.huawei.cloudsop.snb.business.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

class ModelRulesTest {
    @Test
    void modelsFollowTheirRules() {
        assertEquals(WebSocketModel.AccessEnum.JSON, WebSocketModel.AccessEnum.fromValue("json"));
        // The match is case-sensitive, so "JSON" finds no constant and gives null rather than
        // throwing.
        assertNull(WebSocketModel.AccessEnum.fromValue("JSON"));

        SyslogModel first = new SyslogModel();
        first.setTenantId("t1");
        first.setChannelIds(List.of("s1"));
        SyslogModel second = new SyslogModel();
        second.setTenantId("t1");
        second.setChannelIds(List.of("s2"));
        // The two models share tenant t1 but hold different channel lists, so equality and the
        // hash code do not depend on the channel list.
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());

        String separator = System.lineSeparator();
        // The second line of a multi-line condition is expected to carry the same four-space
        // indent as the field names.
        assertEquals("class ChannelData {" + separator + "    channelId: c1" + separator + "    access: xml" + separator
                        + "    condition: a" + separator + "    b" + separator + "}",
                new WebSocketModel().channelId("c1").access(WebSocketModel.AccessEnum.XML)
                        .condition("a" + separator + "b").toString());
    }
}

/*
 * Checks how InitMessage parses an init response. It covers the top-level Result, Msg and
 * Connect_Msg, the Data fields a to i as read through named getters, and the side effect on
 * WatchDog.adv.
 */
package com.velsatro.rh.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velsatro.rh.config.WatchDog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitMessageTest {

    private static InitMessage parse(String json) {
        return new InitMessage().parseMessage(json);
    }

    @Test
    public void parsesFieldsAndChannelParameters() throws Exception {
        InitMessage m = parse("{\"Result\":true,\"Msg\":\"ok\",\"Connect_Msg\":\"hi\",\"Data\":{\"a\":\"2.0\","
                + "\"b\":true,\"c\":\"http://u\",\"d\":\"notice\",\"e\":\"srv\",\"f\":1,\"g\":\"ch\",\"i\":{\"k\":\"v\"}}}");
        assertTrue(m.isResult());
        assertEquals("ok", m.getMessage());
        assertEquals("hi", m.getConnectMsg());
        assertEquals("2.0", m.getAppVersion());
        assertTrue(m.isNeedUpdate());
        assertEquals("http://u", m.getUpdateUrl());
        assertEquals("notice", m.getNoticeText());
        assertEquals("srv", m.getServerAddress());
        assertEquals("ch", m.getChannelId());
        // The nested i object comes back as a JSON object whose keys can be read directly.
        assertEquals("v", m.getDataJson().getString("k"));
    }

    @Test
    public void advChangesOnlyOnResultAndMissingIGivesEmptyJson() {
        // adv is global, so it is reset first. A failed result leaves it at 0 even with f=5, and a
        // successful one copies f=3.
        WatchDog.adv = 0;
        parse("{\"Result\":false,\"Data\":{\"f\":5}}");
        assertEquals(0, WatchDog.adv);
        InitMessage m = parse("{\"Result\":true,\"Data\":{\"f\":3}}");
        assertEquals(3, WatchDog.adv);
        // Without an i object, getDataJson returns an empty JSON object rather than null.
        assertEquals(0, m.getDataJson().length());
    }

    @Test
    public void emptyBodyGivesFailedMessage() {
        // An empty body does not throw; it yields a message whose result is false.
        assertFalse(parse("").isResult());
    }
}

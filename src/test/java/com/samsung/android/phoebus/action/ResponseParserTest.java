package com.samsung.android.phoebus.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tellerix.protos.viv.AppLaunch;
import com.tellerix.protos.viv.Message;
import com.tellerix.protos.viv.VivResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The speech server's JSON events become the agent's responses by their type. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    @Test
    public void typeIsMatchedInAnyCaseAndAnAppLaunchKeepsTheFieldsItHas() throws Exception {
        VivResponse response = ResponseParser.parse(new JSONObject(
                "{\"type\":\"applaunch\",\"AppLaunch\":{\"appId\":\"com.example.maps\",\"uri\":\"geo:0,0\","
                        + "\"text\":{\"display\":\"Opening Maps\"}}}"));

        AppLaunch launch = response.getAppLaunch();
        assertEquals("com.example.maps", launch.getAppId());
        assertEquals("geo:0,0", launch.getUri());
        assertEquals("", launch.getAppName());
        assertEquals("Opening Maps", launch.getText().getDisplay());
        assertEquals("", launch.getText().getSpeech());
    }

    @Test
    public void anUnknownTypeGivesTheEmptyResponse() throws Exception {
        assertSame(VivResponse.getDefaultInstance(), ResponseParser.parse(new JSONObject("{\"type\":\"Whatever\"}")));
    }

    @Test
    public void aDisplayOnlyMessageIsShownWithoutSpeech() throws Exception {
        VivResponse response = ResponseParser.parse(new JSONObject(
                "{\"type\":\"Message\",\"Message\":{\"temporary\":true,\"text\":{\"display\":\"One moment\"}}}"));

        Message message = response.getMessage();
        assertEquals(true, message.getTemporary());
        assertEquals("One moment", message.getText().getDisplay());
        assertEquals("", message.getText().getSpeech());
    }
}

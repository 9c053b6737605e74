/*
 * Hands ResponseParser.parse one speech-server JSON event per test and reads back the VivResponse.
 * The event's "type" picks which response field is filled, from the object stored under the key of
 * that name. Fields missing from the JSON come back as proto defaults: an empty string, false, no
 * sub-message or the default style. This lets each check tell an absent field apart from one that
 * was copied.
 */
package com.samsung.android.phoebus.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tellerix.protos.viv.Action;
import com.tellerix.protos.viv.Actions;
import com.tellerix.protos.viv.AppLaunch;
import com.tellerix.protos.viv.Message;
import com.tellerix.protos.viv.NoInterpretation;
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
        // The type is written "applaunch" while the body key is "AppLaunch", so the type is
        // matched regardless of letter case.
        VivResponse response = ResponseParser.parse(new JSONObject(
                "{\"type\":\"applaunch\",\"AppLaunch\":{\"appId\":\"com.example.maps\",\"uri\":\"geo:0,0\","
                        + "\"text\":{\"display\":\"Opening Maps\"}}}"));

        AppLaunch launch = response.getAppLaunch();
        assertEquals("com.example.maps", launch.getAppId());
        assertEquals("geo:0,0", launch.getUri());
        // The JSON has no appName, so the proto default "" is returned.
        assertEquals("", launch.getAppName());
        assertEquals("Opening Maps", launch.getText().getDisplay());
        assertEquals("", launch.getText().getSpeech());
    }

    @Test
    public void anUnknownTypeGivesTheEmptyResponse() throws Exception {
        // assertSame requires the shared default instance itself, so callers can detect an unknown
        // type with an identity check.
        assertSame(VivResponse.getDefaultInstance(), ResponseParser.parse(new JSONObject("{\"type\":\"Whatever\"}")));
    }

    @Test
    public void aDisplayOnlyMessageIsShownWithoutSpeech() throws Exception {
        // The text has a display string but no speech, as with a temporary notice.
        VivResponse response = ResponseParser.parse(new JSONObject(
                "{\"type\":\"Message\",\"Message\":{\"temporary\":true,\"text\":{\"display\":\"One moment\"}}}"));

        Message message = response.getMessage();
        assertEquals(true, message.getTemporary());
        assertEquals("One moment", message.getText().getDisplay());
        // Speech is left empty rather than filled from the display text.
        assertEquals("", message.getText().getSpeech());
    }

    @Test
    public void aNoInterpretationListsItsOtherAndRankedCapsulesApart() throws Exception {
        // Each capsule list holds one entry, and only the ranked one has a favorite flag.
        VivResponse response = ResponseParser.parse(new JSONObject(
                "{\"type\":\"NoInterpretation\",\"NoInterpretation\":{\"utterance\":\"book a table\","
                        + "\"otherCapsules\":[{\"displayName\":\"Maps\",\"iconUrl\":\"i1\",\"id\":\"maps\",\"imageUrl\":\"m1\",\"version\":\"1\"}],"
                        + "\"rankedCapsules\":[{\"displayName\":\"Dining\",\"favorite\":true,\"iconUrl\":\"i2\",\"id\":\"dining\","
                        + "\"imageUrl\":\"m2\",\"version\":\"2\"}]}}"));

        NoInterpretation noInterpretation = response.getNoInterpretation();
        assertEquals("book a table", noInterpretation.getUtterance());
        // Other and ranked capsules land in separate lists with their own counts.
        assertEquals(1, noInterpretation.getOtherCapsulesCount());
        assertEquals("maps", noInterpretation.getOtherCapsules(0).getId());
        assertEquals(1, noInterpretation.getRankedCapsulesCount());
        assertEquals("dining", noInterpretation.getRankedCapsules(0).getId());
        assertEquals(true, noInterpretation.getRankedCapsules(0).getFavorite());
    }

    @Test
    public void anActionWithoutOptionalFieldsTakesNoneFromTheOneBefore() throws Exception {
        // The first action sets a renderer, a style and a request; the second sets only its label.
        VivResponse response = ResponseParser.parse(new JSONObject(
                "{\"type\":\"Actions\",\"Actions\":{\"actions\":["
                        + "{\"label\":{\"display\":\"Book it\",\"speech\":\"Book it\"},\"rendererId\":\"r1\",\"style\":\"transact\","
                        + "\"request\":{\"nl\":\"book it\"}},"
                        + "{\"label\":{\"display\":\"Cancel\",\"speech\":\"Cancel\"}}]}}"));

        Actions actions = response.getActions();
        // Both array entries become actions, in array order.
        assertEquals(2, actions.getActionsCount());
        assertEquals("r1", actions.getActions(0).getRendererId());
        Action cancel = actions.getActions(1);
        assertEquals("Cancel", cancel.getLabel().getDisplay());
        // The empty renderer id shows that "r1" was not carried over from the first action.
        assertEquals("", cancel.getRendererId());
        assertEquals(false, cancel.hasRequest());
        // The style is the proto default, not "transact" from the action before it.
        assertEquals(Action.getDefaultInstance().getStyle(), cancel.getStyle());
    }
}

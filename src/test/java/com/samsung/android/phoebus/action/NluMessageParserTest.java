/*
 * Sets VivRequest metadata on NluMessageParser and reads back the JSON it builds for the on-device
 * NLU. An NL intent request becomes a MetadataEvent that carries the request's ids, language,
 * position and utterance. A metadata whose intent request is empty yields no request message at
 * all. A function response becomes a FunctionResponseEvent that holds either the failure or the
 * result JSON, never both.
 */
package com.samsung.android.phoebus.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.tellerix.protos.shared.GeoPosition;
import com.tellerix.protos.viv.FunctionFailure;
import com.tellerix.protos.viv.VivRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The on-device NLU request is built from the server request's metadata; unknown intents build none. */
@RunWith(RobolectricTestRunner.class)
public class NluMessageParserTest {

    @Test
    public void anUtteranceBecomesAnNlIntentRequestAndAMissingIntentBuildsNothing() throws Exception {
        NluMessageParser parser = new NluMessageParser();
        parser.setMetaData(VivRequest.Metadata.newBuilder()
                .setRequestId(42L)
                .setConversationId("conversation-1")
                .setCan(VivRequest.CanDescriptor.newBuilder().setLanguage("en-US"))
                .setGeo(GeoPosition.newBuilder().setLatitude(37.56).setLongitude(126.97))
                .setIntentRequest(VivRequest.IntentRequest.newBuilder().setNl("call mom"))
                .build());

        JSONObject message = new JSONObject(parser.getRequestMessage().getRequestString());
        JSONObject event = message.getJSONObject("MetadataEvent");
        // The long request id 42 comes out as the string "42".
        assertEquals("42", event.getString("requestId"));
        assertEquals("conversation-1", event.getString("conversationId"));
        assertEquals("en-US", event.getJSONObject("can").getString("language"));
        // getLong truncates the latitude 37.56 to 37, so only its integer part is checked.
        assertEquals(37, event.getJSONObject("geo").getLong("latitude"));
        // An utterance request is tagged with intent "nl" and sits beside the text under the same
        // key.
        assertEquals("nl", event.getJSONObject("IntentRequest").getString("intent"));
        assertEquals("call mom", event.getJSONObject("IntentRequest").getString("nl"));
        assertFalse(message.has("AppContextEvent"));

        // The default intent request carries no utterance, and the parser then returns null, so
        // callers must handle a null message.
        parser.setMetaData(VivRequest.Metadata.newBuilder()
                .setIntentRequest(VivRequest.IntentRequest.getDefaultInstance()).build());
        assertNull(parser.getRequestMessage());
    }

    @Test
    public void aFunctionFailureIsSentInsteadOfItsResult() throws Exception {
        NluMessageParser parser = new NluMessageParser();

        // The failure's type value is 2 and its code is 404; the next lines show how these two
        // numbers are renamed in the JSON.
        JSONObject failed = new JSONObject(parser.getFunctionCallResponse(VivRequest.FunctionResponse.newBuilder()
                .setServiceCallId("call-7")
                .setFailure(FunctionFailure.newBuilder().setTypeValue(2).setCode(404).setMessage("no contact"))
                .build()).getResponseString()).getJSONObject("FunctionResponseEvent");
        assertEquals("call-7", failed.getString("serviceCallId"));
        // The proto's type value is written as "code" and its code as "subCode", so 2 and 404 swap
        // names on the way out.
        assertEquals(2, failed.getJSONObject("failure").getLong("code"));
        assertEquals(404, failed.getJSONObject("failure").getLong("subCode"));
        assertFalse(failed.has("resultJson"));

        // A response without a failure carries its result JSON as a string field, not as a nested
        // object.
        JSONObject succeeded = new JSONObject(parser.getFunctionCallResponse(VivRequest.FunctionResponse.newBuilder()
                .setServiceCallId("call-8").setResultJson("{\"ok\":true}").build()).getResponseString())
                .getJSONObject("FunctionResponseEvent");
        assertEquals("{\"ok\":true}", succeeded.getString("resultJson"));
        assertFalse(succeeded.has("failure"));
    }
}

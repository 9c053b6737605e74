/*
 * Turns JSON event objects into VivResponse protobuf messages. The entry point parse reads the
 * object's "type" string and compares it, ignoring case, against a fixed list of event names. It
 * then takes the nested object stored under that same name (NlHighlighting takes the whole object
 * instead) and hands it to one builder method, which wraps a single event into a new VivResponse.
 * Required fields are read with get* calls, so a missing one raises JSONException to the caller,
 * while optional fields are guarded with has or read with opt* defaults. The builders share no
 * mutable state, and a few take no JSON and return empty or constant events.
 */
package com.samsung.android.phoebus.action;

import com.google.protobuf.ByteString;
import com.samsung.phoebus.utils.LogHelper;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.asr2.AsrFinished;
import com.tellerix.protos.asr2.TranscriptionResult;
import com.tellerix.protos.tts.TtsResponse;
import com.tellerix.protos.viv.Action;
import com.tellerix.protos.viv.Actions;
import com.tellerix.protos.viv.AppLaunch;
import com.tellerix.protos.viv.BosConnectionFinished;
import com.tellerix.protos.viv.CapsuleExecutionFinished;
import com.tellerix.protos.viv.CapsuleExecutionInterrupted;
import com.tellerix.protos.viv.CapsuleExecutionScope;
import com.tellerix.protos.viv.CapsuleExecutionStarting;
import com.tellerix.protos.viv.CapsuleLockIn;
import com.tellerix.protos.viv.CapsuleRequestFinished;
import com.tellerix.protos.viv.CapsuleSummary;
import com.tellerix.protos.viv.CesReady;
import com.tellerix.protos.viv.CesServerInfo;
import com.tellerix.protos.viv.ClientAppInstallation;
import com.tellerix.protos.viv.ClientFunctionCall;
import com.tellerix.protos.viv.ConversationTimeout;
import com.tellerix.protos.viv.DeletePage;
import com.tellerix.protos.viv.EndExecution;
import com.tellerix.protos.viv.Message;
import com.tellerix.protos.viv.MetaCommand;
import com.tellerix.protos.viv.NewPage;
import com.tellerix.protos.viv.NlHighlighting;
import com.tellerix.protos.viv.NoInterpretation;
import com.tellerix.protos.viv.RendererEvent;
import com.tellerix.protos.viv.SpeechString;
import com.tellerix.protos.viv.StartListening;
import com.tellerix.protos.viv.Unlock;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;
import com.tellerix.protos.viv.XVivHost;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; only isHistoryInfo and getEndExecution need an instance, and every
 * other method is static.
 */
public class ResponseParser {

    /**
     * Log tag passed to every LogHelper call in this class.
     */
    private final static String TAG = "VivResponseBuilder";

    /**
     * Has nothing to initialize; an instance is needed only to reach the two instance methods.
     */
    public ResponseParser() {

    }

    /**
     * Builds a response whose CapsuleExecutionFinished event carries the executionScope
     * sub-object; the no-argument overload further down returns an empty CapsuleRequestFinished
     * instead. All seven scope fields are required, so a scope without, say, iconUrl throws
     * JSONException and no response is produced. parse reaches this method for type
     * CapsuleExecutionFinished.
     */
    public static VivResponse getCapsuleRequestFinished(JSONObject json) throws JSONException {
        LogHelper.debug(TAG, "getCapsuleExecutionFinished() : " + json);
        VivResponse.Builder builderCapsuleRequest = VivResponse.newBuilder();
        // The executionScope object is required; getJSONObject throws JSONException if it is
        // missing or is not an object.
        JSONObject topLevelExecutionScope = json.getJSONObject("executionScope");
        CapsuleExecutionScope.Builder topLevelBuilder = CapsuleExecutionScope.newBuilder()
                .setAppId(topLevelExecutionScope.getString("appId"))
                .setCapsuleId(topLevelExecutionScope.getString("capsuleId"))
                .setDisplayName(topLevelExecutionScope.getString("displayName"))
                .setGoal(topLevelExecutionScope.getString("goal"))
                .setIconUrl(topLevelExecutionScope.getString("iconUrl"))
                .setMillisSinceRequest(topLevelExecutionScope.getInt("millisSinceRequest"))
                .setScopedCapsuleId(topLevelExecutionScope.getString("scopedCapsuleId"));
        CapsuleExecutionFinished.Builder builder = CapsuleExecutionFinished.newBuilder();
        builder.setExecutionScope(topLevelBuilder.build());
        return builderCapsuleRequest
                .setCapsuleExecutionFinished(builder.build())
                .build();
    }

    /**
     * Parsing for message JSON to Message proto
     */
    private static VivResponse getAgentMessageVIV (JSONObject jsonResponse) throws JSONException {
        // "temporary" defaults to false when absent. "display" and "speech" stay empty unless the
        // "text" object carries them.
        LogHelper.debug(TAG, "getAgentMessageVIV() : " + jsonResponse);
        boolean isTemporary = false;
        if (jsonResponse.has("temporary")) {
            isTemporary = jsonResponse.optBoolean("temporary");
        }
        String display = "";
        String speech = "";
        if (jsonResponse.has("text")) {
            JSONObject jsonTextObject = jsonResponse.getJSONObject("text");
            if (jsonTextObject.has("display")) {
                display = jsonTextObject.getString("display");
            }
            if (jsonTextObject.has("speech")) {
                speech = jsonTextObject.getString("speech");
            }
        }
        // Every message gets ttsId 1, whatever the JSON holds, because no ttsId is read from the
        // text object.
        SpeechString.Builder speechBuilder = SpeechString.newBuilder()
                .setSpeech(speech)
                .setDisplay(display)
                .setTtsId(1);
        Message.Builder jsonMessage = Message.newBuilder()
                .setTemporary(isTemporary)
                .setText(speechBuilder.build());
        return VivResponse.newBuilder()
                .setMessage(jsonMessage.build())
                .build();
    }

    /**
     * Builds an AppLaunch event from the AppLaunch payload. Every field is optional: display and
     * speech default to empty, and each missing app field is logged and left unset on the proto
     * instead of failing the parse.
     */
    public static VivResponse getAppLaunchVIV(JSONObject jsonResponse) throws JSONException {
        LogHelper.debug(TAG, "getAppLaunchViv() : " + jsonResponse);
        String text = "";
        String speech = "";
        if (jsonResponse.has("text")) {
            JSONObject jsonTextObject = jsonResponse.getJSONObject("text");
            if (jsonTextObject.has("display")) {
                text = jsonTextObject.getString("display");
            }
            if (jsonTextObject.has("speech")) {
                speech = jsonTextObject.getString("speech");
            }
        }


        // Display and speech come from the optional text object, and ttsId is fixed at 1, as in
        // getAgentMessageVIV.
        SpeechString.Builder speechBuilder = SpeechString.newBuilder()
                .setSpeech(speech)
                .setDisplay(text)
                .setTtsId(1);
        VivResponse.Builder vivResponseFresh = VivResponse.newBuilder();
        AppLaunch.Builder appLaunch = AppLaunch.newBuilder();
        // setText is given the builder itself, so the SpeechString is built from its contents at
        // this point.
        appLaunch.setText(speechBuilder);
        if (jsonResponse.has("appId")) {
            appLaunch.setAppId(jsonResponse.getString("appId"));
        }else {
            LogHelper.error(TAG, "no appId");
        }
        if (jsonResponse.has("uri")) {
            appLaunch.setUri(jsonResponse.getString("uri"));
        } else {
            LogHelper.error(TAG, "no uri");
        }
        if (jsonResponse.has("appMinVersion")) {
            appLaunch.setAppMinVersion(jsonResponse.getString("appMinVersion"));
        } else {
            LogHelper.error(TAG, "no appMinVersion");
        }
        if (jsonResponse.has("appName")) {
            appLaunch.setAppName(jsonResponse.getString("appName"));
        } else {
            LogHelper.error(TAG, "no appName");
        }
        if (jsonResponse.has("appStoreUrl")) {
            appLaunch.setAppStoreUrl(jsonResponse.getString("appStoreUrl"));
        } else {
            LogHelper.error(TAG, "no appStoreUrl");
        }
        // Although the key is optional, a present value is read with getBoolean, so a value such
        // as a number throws JSONException.
        if (jsonResponse.has("hasRenderedContent")) {
            boolean hasRenderedContent = jsonResponse.getBoolean("hasRenderedContent");
            LogHelper.debug(TAG, "hasRenderedContent" + hasRenderedContent);
            appLaunch.setHasRenderedContent(hasRenderedContent);
        } else {
            LogHelper.debug(TAG, "hasRenderedContent is empty");
        }

        // The payload string is also written to the error log before it is stored.
        if (jsonResponse.has("payload")) {
            LogHelper.error(TAG, jsonResponse.getString("payload"));
            appLaunch.setPayload(jsonResponse.getString("payload"));
        } else {
            LogHelper.error(TAG, "no payload");
        }

        return vivResponseFresh.setAppLaunch(appLaunch.build()).build();
    }

    /**
     * Parse for Asr2Response JSON to Asr2Response proto
     */
    private static VivResponse getAsrResponse(JSONObject asrJSON, boolean asrFinished)
            throws JSONException {
        // Wraps a recognized transcript into an Asr2Response. The required "text" becomes the
        // client-display transcription, nested three levels deep (Transcription inside
        // FormattedTranscription inside TranscriptionResult). When asrFinished is true an empty
        // AsrFinished marker is attached as well, so a partial result and a final one differ only
        // by that marker. The flag is logged at info level, while the JSON holding the transcript
        // goes through debugSecure.
        LogHelper.info(TAG, "getAsrResponse::final:" + asrFinished);
        LogHelper.debugSecure(TAG, "getAsrResponse() : " + asrJSON);
        String text = asrJSON.getString("text");
        TranscriptionResult.FormattedTranscription.Transcription clientDisplayTranscription = TranscriptionResult.FormattedTranscription.Transcription.newBuilder().setText(text).build();
        TranscriptionResult.FormattedTranscription formattedTranscription = TranscriptionResult.FormattedTranscription.newBuilder().setForClientDisplay(clientDisplayTranscription).build();
        TranscriptionResult transcription = TranscriptionResult.newBuilder().setFormattedTranscription(formattedTranscription).build();
        // The AsrFinished value is built on every call but attached only when asrFinished is true.
        AsrFinished asrFinishedEvt = AsrFinished.newBuilder().build();
        Asr2Response.Builder builder = Asr2Response.newBuilder().setTranscriptionResult(transcription);
        if (asrFinished) {
            builder.setAsrFinished(asrFinishedEvt);
        }
        Asr2Response asr2Response = builder.build();
        return VivResponse.newBuilder().setAsr2Response(asr2Response).build();
    }

    /**
     * TTS request with data or text JSON info to proto
     */
    private static VivResponse getTtsResponse(String locale, JSONObject jsonResponse) throws JSONException {
        // Builds a TtsResponse from one of three shapes, checked in order: "text" gives
        // spoken-text metadata, "data" gives audio bytes and "end" gives an end marker. An object
        // carrying both text and data takes only the text branch. Every branch needs an integer
        // "id", and locale is used only as the metadata language in the text branch. An object
        // with none of the three keys is logged and yields null, which parse hands straight back
        // to its caller.
        LogHelper.debug(TAG, "getTtsResponse:" + jsonResponse);
        if (jsonResponse.has("text")) {
            String text = jsonResponse.getString("text");
            TtsResponse.Metadata metadataObj = TtsResponse.Metadata.newBuilder()
                    .setLanguage(locale)
                    .setText(text)
                    .setSourceEvent("Message")
                    .build();
            TtsResponse ttsResponse = TtsResponse.newBuilder()
                    .setId(jsonResponse.getInt("id"))
                    .setMetadata(metadataObj)
                    .build();
            return VivResponse.newBuilder().setTtsResponse(ttsResponse).build();
        } else if (jsonResponse.has("data")) {
            // Unlike the other two branches, a JSONException here (a missing "id", or "data" not
            // being an array) is caught, logged and turned into a null result.
            try {
                JSONArray jsonData = jsonResponse.getJSONArray("data");
                // Each array element is cast to Integer and only its low 8 bits are kept: 65
                // becomes byte 0x41, 300 (0x12C) becomes 0x2C, and both -1 and 255 become 0xFF.
                byte[] data = new byte[jsonData.length()];
                for (int i=0; i<jsonData.length(); ++i) {
                    int value = ((Integer)jsonData.get(i)).intValue();
                    data[i] = (byte)(value&0xff);
                }
                TtsResponse ttsResponse = TtsResponse.newBuilder()
                        .setId(jsonResponse.getInt("id"))
                        .setData(ByteString.copyFrom(data))
                        .build();
                return VivResponse.newBuilder().setTtsResponse(ttsResponse).build();
            } catch (JSONException e) {
                LogHelper.error(TAG, "getTtsResponse:" + e.getMessage());
                return null;
            }
        } else if (jsonResponse.has("end")) {
            // Only the presence of "end" matters; its value is not read, so any value, false
            // included, sets end to true.
            TtsResponse ttsResponse = TtsResponse.newBuilder()
                    .setId(jsonResponse.getInt("id"))
                    .setEnd(true)
                    .build();
            return VivResponse.newBuilder().setTtsResponse(ttsResponse).build();
        }
        LogHelper.error(TAG, "not handled : " + jsonResponse);
        return null;
    }

    /**
     * Parsing for CapsuleLockIn JSON to proto
     */
    private static VivResponse getCapsuleLockInEvent(JSONObject jsonObject) throws JSONException {
        // Builds a CapsuleLockIn event. Every field is read with get*, including the nested
        // rePromptSpec, its message with text display, speech and ttsId, the timeoutPageMessage of
        // the same shape, and visualSpec, so any one missing key throws JSONException. The two
        // nested Message objects are parsed the same way but kept apart: one becomes the re-prompt
        // message and the other the message for the timeout page.
        LogHelper.debug(TAG, "getCapsuleLockInEvent() : " + jsonObject.toString());
        VivResponse.Builder vivResponseFresh = VivResponse.newBuilder();
        CapsuleLockIn.Builder capsuleLockInEvent = CapsuleLockIn.newBuilder();
        capsuleLockInEvent.setAtPrompt(jsonObject.getBoolean("atPrompt"));
        capsuleLockInEvent.setCapsuleId(jsonObject.getString("capsuleId"));
        capsuleLockInEvent.setClearContextOnTimeout(jsonObject.getBoolean("clearContextOnTimeout"));
        capsuleLockInEvent.setMoment(jsonObject.getString("moment"));
        //Parsing RePromptSpec
        CapsuleLockIn.RePromptSpec.Builder builderRepromSpec = CapsuleLockIn.RePromptSpec.newBuilder();
        Message.Builder builderMsg = Message.newBuilder();
        // Unlike getAgentMessageVIV, these messages take dialogMode and ttsId from the JSON
        // instead of using defaults.
        builderMsg.setDialogMode(jsonObject.getJSONObject("rePromptSpec").getJSONObject("message").getString("dialogMode"));
        SpeechString.Builder builderSpeechString = SpeechString.newBuilder();
        builderSpeechString.setDisplay(jsonObject.getJSONObject("rePromptSpec").getJSONObject("message").getJSONObject("text").getString("display"));
        builderSpeechString.setSpeech(jsonObject.getJSONObject("rePromptSpec").getJSONObject("message").getJSONObject("text").getString("speech"));
        builderSpeechString.setTtsId(jsonObject.getJSONObject("rePromptSpec").getJSONObject("message").getJSONObject("text").getInt("ttsId"));
        builderMsg.setText(builderSpeechString.build());
        builderRepromSpec.setMessage(builderMsg.build());
        // numRePrompts and this timeoutSec belong to the re-prompt spec; the lock-in's own
        // timeoutSec is read separately from the top level further down.
        builderRepromSpec.setNumRePrompts(jsonObject.getJSONObject("rePromptSpec").getInt("numRePrompts"));
        builderRepromSpec.setTimeoutSec(jsonObject.getJSONObject("rePromptSpec").getInt("timeoutSec"));
        capsuleLockInEvent.setRePromptSpec(builderRepromSpec.build());
        //Parsing timeout msg
        Message.Builder builder = Message.newBuilder();
        builder.setDialogMode(jsonObject.getJSONObject("timeoutPageMessage").getString("dialogMode"));
        SpeechString.Builder builderSpeechStr = SpeechString.newBuilder();
        builderSpeechStr.setDisplay(jsonObject.getJSONObject("timeoutPageMessage").getJSONObject("text").getString("display"));
        builderSpeechStr.setSpeech(jsonObject.getJSONObject("timeoutPageMessage").getJSONObject("text").getString("speech"));
        builderSpeechStr.setTtsId(jsonObject.getJSONObject("timeoutPageMessage").getJSONObject("text").getInt("ttsId"));
        builder.setText(builderSpeechStr.build());
        capsuleLockInEvent.setTimeoutPageMessage(builder.build());
        capsuleLockInEvent.setTimeoutSec(jsonObject.getInt("timeoutSec"));
        CapsuleLockIn.VisualSpec.Builder builderVisual = CapsuleLockIn.VisualSpec.newBuilder();
        builderVisual.setDisplayName(jsonObject.getJSONObject("visualSpec").getString("displayName"));
        builderVisual.setIconUrl(jsonObject.getJSONObject("visualSpec").getString("iconUrl"));
        capsuleLockInEvent.setVisualSpec(builderVisual.build());
        return vivResponseFresh.setCapsuleLockIn(capsuleLockInEvent.build()).build();
    }

    /**
     * Parse for clientFunction json object to ClientFunctionCall proto
     */
    private static VivResponse getClientFunctionVIV(JSONObject jsonResponse) throws JSONException {
        // Copies three required strings into a ClientFunctionCall; argumentsJson is kept as a JSON
        // string and is not parsed here. parse uses this method for both the ClientFunctionCall
        // and FunctionStatus types, so both produce a ClientFunctionCall event.
        LogHelper.debug(TAG, "getClientFunctionVIV() : " + jsonResponse);
        ClientFunctionCall.Builder builderclientfunction = ClientFunctionCall.newBuilder();
        builderclientfunction.setActionId(jsonResponse.getString("actionId"));
        builderclientfunction.setArgumentsJson(jsonResponse.getString("argumentsJson"));
        builderclientfunction.setServiceCallId(jsonResponse.getString("serviceCallId"));
        return VivResponse.newBuilder().setClientFunctionCall(builderclientfunction.build()).build();
    }

    /**
     * Builds an XVivHost response with a fixed host value
     */
    public static VivResponse getXvivHost () {
        // Returns an XVivHost event whose value is a constant host string, the same on every call;
        // nothing is read from input.
        LogHelper.info(TAG, "getXvivHost()");
        XVivHost.Builder xVivHost = XVivHost.newBuilder();
        xVivHost.setValue("10.41.12.5:8080");
        return VivResponse.newBuilder().setXVivHost(xVivHost.build()).build();
    }
    /**
     * Builds a CesReady response
     */
    public static VivResponse getCesReady () {
        // Returns a CesReady event with a constant request id, so every call yields the same id.
        LogHelper.info(TAG, "getCesReady()");
        CesReady.Builder cesReady = CesReady.newBuilder();
        cesReady.setCesReqId("b0ef5703-cb7a-4f62-ab6c-2a8f92bd76ea");
        return VivResponse.newBuilder().setCesReady(cesReady.build()).build();
    }
    /**
     * Returns an empty BosConnectionFinished event; parse calls it for type BosConnectionFinished
     * without reading any payload.
     */
    public static VivResponse getBOSConnectionFinished () {
        LogHelper.info(TAG, "getBOSConnectionFinished()");
        BosConnectionFinished.Builder bosConnectionFinished = BosConnectionFinished.newBuilder();
        return VivResponse.newBuilder().setBosConnectionFinished (bosConnectionFinished.build()).build();
    }
    /**
     * Returns an empty StartListening event; parse calls it without reading any payload object for
     * this type.
     */
    private static VivResponse getStartListening () {
        LogHelper.info(TAG, "getStartListening()");
        StartListening.Builder builderStartListening = StartListening.newBuilder();
        return VivResponse.newBuilder().setStartListening(builderStartListening.build()).build();
    }
    /**
     * Returns an empty NewPage event; setNewPage is given the builder, which is built at this
     * point.
     */
    private static VivResponse getNewPage () {
        LogHelper.info(TAG, "getNewPage()");
        NewPage.Builder newpage = NewPage.newBuilder();
        return VivResponse.newBuilder().setNewPage(newpage).build();
    }

    /**
     * Copies the required json and type strings into a RendererEvent. capsuleContext defaults to
     * true when absent, so only an explicit false turns it off.
     */
    public static VivResponse getRenderEventVIV(JSONObject jsonObject, String key) throws JSONException{
        LogHelper.debug(TAG, "getRenderEventViv() : " + jsonObject);
        RendererEvent.Builder builderRenderer = RendererEvent.newBuilder();
        builderRenderer.setJson(jsonObject.getString("json"));
        builderRenderer.setType(jsonObject.getString("type"));
        builderRenderer.setCapsuleContext(jsonObject.optBoolean("capsuleContext", true));
        return VivResponse.newBuilder().setRendererEvent(builderRenderer.build()).build();
    }

    /**
     * Parsing for conversation timeout
     */
    private static VivResponse getConversationTimeout(JSONObject jsonObject) {
        // timeoutSec falls back to 0 when missing, so a missing field cannot make this method
        // throw; it declares no JSONException.
        ConversationTimeout timeout = ConversationTimeout.newBuilder()
                .setTimeoutSec(jsonObject.optInt("timeoutSec"))
                .build();
        return VivResponse.newBuilder().setConversationTimeout(timeout).build();
    }

    /**
     * Builds an Unlock event in which every field is optional. voiceMatchBypass defaults to false,
     * and without a text object display and speech are empty and ttsId is 1. The same defaults
     * fill each key missing from a present text object, so {"text":{"speech":"hi"}} gives display
     * "", speech "hi" and ttsId 1. JSONException is thrown only when "text" is present but is not
     * an object.
     */
    public static VivResponse getUnlock(JSONObject jsonObject) throws JSONException{
        LogHelper.info(TAG, "getUnlock()");
        boolean voiceBypass = jsonObject.optBoolean("voiceMatchBypass", false);
        String unlockText = "";
        String unlockSpeech = "";
        int unlockTtsId = 1;
        if (jsonObject.has("text")) {
            JSONObject jsonText = jsonObject.getJSONObject("text");
            unlockText = jsonText.optString("display", "");
            unlockSpeech = jsonText.optString("speech", "");
            unlockTtsId = jsonText.optInt("ttsId", 1);
        }
        Unlock.Builder unlock = Unlock.newBuilder();
        SpeechString.Builder speechString = SpeechString.newBuilder();
        speechString.setDisplay(unlockText);
        speechString.setSpeech(unlockSpeech);
        speechString.setTtsId(unlockTtsId);
        unlock.setText(speechString.build());
        unlock.setVoiceMatchBypass(voiceBypass);
        return VivResponse.newBuilder().setUnlock(unlock.build()).build();
    }

    /**
     * Returns true only when "type" equals HistoryInfo ignoring case, as in "historyinfo"; an
     * object without "type" returns false. parse has no branch for this type and returns the
     * default instance for it.
     */
    public boolean isHistoryInfo(JSONObject json) throws JSONException {
        if (json.has("type")) {
            String type = json.getString("type");
            if ("HistoryInfo".equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an empty EndExecution event; unlike the other builders that take no input, this one
     * is an instance method.
     */
    public VivResponse getEndExecution () {
        LogHelper.info(TAG, "getEndOfExecution()");
        EndExecution.Builder builderEnd = EndExecution.newBuilder();
        return VivResponse.newBuilder().setEndExecution(builderEnd.build()).build();
    }

    /**
     * Returns an empty CapsuleRequestFinished event for type CapsuleRequestFinished without
     * reading any payload. It differs from the JSON overload above, which builds
     * CapsuleExecutionFinished.
     */
    public static VivResponse getCapsuleRequestFinished() {
        LogHelper.info(TAG, "getCapsuleExecutionFinished()");
        return VivResponse.newBuilder()
                .setCapsuleRequestFinished(CapsuleRequestFinished.newBuilder().build())
                .build();
    }

    /**
     * Parsing Execution Interrupted info to object proto
     */
    private static VivResponse getExecutionInterrupted(JSONObject jsonObject) throws JSONException {
        // Builds CapsuleExecutionInterrupted from a required executionScope with the same seven
        // required fields as getCapsuleRequestFinished, plus a required description. isPrompt is
        // optional and defaults to false.
        LogHelper.debug(TAG, "getExecutionInterrupted() : " + jsonObject);
        CapsuleExecutionInterrupted.Builder capsuleInterruptedEvent = CapsuleExecutionInterrupted.newBuilder();
        CapsuleExecutionScope.Builder capsuleExecutionScope = CapsuleExecutionScope.newBuilder();
        JSONObject executionScope = jsonObject.getJSONObject("executionScope");
        capsuleExecutionScope.setAppId(executionScope.getString("appId"));
        capsuleExecutionScope.setCapsuleId(executionScope.getString("capsuleId"));
        capsuleExecutionScope.setDisplayName(executionScope.getString("displayName"));
        capsuleExecutionScope.setGoal(executionScope.getString("goal"));
        capsuleExecutionScope.setIconUrl(executionScope.getString("iconUrl"));
        // millisSinceRequest is read as a long here, while the finished and starting parsers read
        // it as an int.
        capsuleExecutionScope.setMillisSinceRequest(executionScope.getLong("millisSinceRequest"));
        capsuleExecutionScope.setScopedCapsuleId(executionScope.getString("scopedCapsuleId"));
        capsuleInterruptedEvent.setExecutionScope(capsuleExecutionScope.build());
        capsuleInterruptedEvent.setIsPrompt(jsonObject.optBoolean("isPrompt"));
        capsuleInterruptedEvent.setDescription(jsonObject.getString("description"));
        LogHelper.info(TAG, "Interrupted builder finished");
        return VivResponse
                .newBuilder()
                .setCapsuleExecutionInterrupted(capsuleInterruptedEvent.build())
                .build();
    }

    /**
     * Parsing DeletePage info to object
     */
    private static VivResponse getDeletePage(JSONObject jsonObject) throws JSONException {
        // Copies the required requestId, read as a long, into a DeletePage event.
        LogHelper.debug(TAG, "getDeletatePage() : " + jsonObject);
        DeletePage.Builder deletapage = DeletePage.newBuilder();
        deletapage.setRequestId(jsonObject.getLong("requestId"));
        return VivResponse.newBuilder().setDeletePage(deletapage.build()).build();
    }

    /**
     * Parsing NLHightlightning to object; parse errors are logged and yield the segments read so far
     */
    public static VivResponse getNlHighlightingVIV(JSONObject jsonObject) {
        // Unlike the other parsers, this one receives the whole top-level object from parse and
        // looks up the nested NlHighlighting object itself. If that object or its segments array
        // is missing, the exception is caught and an empty NlHighlighting event is returned, so
        // JSON errors never reach the caller.
        LogHelper.debug(TAG, "getNlHighlightingVIV() : " + jsonObject);
        NlHighlighting.Builder nlHighlightingEvent = NlHighlighting.newBuilder();
        try {
            JSONObject nlhighlighting = jsonObject.getJSONObject("NlHighlighting");
            JSONArray segments = nlhighlighting.getJSONArray("segments");
            for (int i = 0; i < segments.length(); i++) {
                NlHighlighting.Segment.Builder nlSegment = NlHighlighting.Segment.newBuilder();
                nlSegment.setText(segments.getJSONObject(i).getString("text"));
                // highlight is read as a string and parsed with Boolean.parseBoolean, so only
                // "true" in any letter case counts, and "yes" or "1" become false.
                nlSegment.setHighlight(Boolean.parseBoolean(segments.getJSONObject(i).getString("highlight")));
                // Inserting at index i appends, because i always equals the number of segments
                // added so far.
                nlHighlightingEvent.addSegments(i, nlSegment);
            }
            LogHelper.info(TAG, "NLHightlightning : " + nlHighlightingEvent.toString());
        } catch (Exception e) {
            LogHelper.error(TAG, "NLHightlightning : Exception : " + e.getMessage());
        }
        return VivResponse.newBuilder().setNlHighlighting(nlHighlightingEvent.build()).build();
    }

    /**
     * Parse for Actions object to Actions proto
     */
    private static VivResponse getActionsVIV(JSONObject jsonResponse) throws JSONException {
        // Builds an Actions event with one Action per entry of the required actions array, keeping
        // their order. Each entry needs a label object with display and speech, while rendererId,
        // request and style are optional.
        LogHelper.debug(TAG, "getActionsVIV() : " + jsonResponse);
        Actions.Builder builderActions = Actions.newBuilder();
        // One Action builder is shared by all entries and is cleared before each one, so no
        // optional field carries over from an earlier entry.
        Action.Builder builderAction = Action.newBuilder();
        JSONArray jsonArray = jsonResponse.getJSONArray("actions");
        if (jsonArray != null) {
            int len = jsonArray.length();
            for (int i=0;i<len;i++){
                // Each entry is cast to JSONObject, so the array must hold objects.
                JSONObject jObject = (JSONObject) jsonArray.get(i);
                builderAction.clear();
                JSONObject jsonObjectAction = jObject.getJSONObject("label");
                SpeechString.Builder builderSpeechString  = SpeechString.newBuilder();
                builderSpeechString.setDisplay(jsonObjectAction.getString("display"));
                builderSpeechString.setSpeech(jsonObjectAction.getString("speech"));
                builderAction.setLabel(builderSpeechString.build());
                if (jObject.has("rendererId")) {
                    builderAction.setRendererId(jObject.getString("rendererId"));
                }
                if (jObject.has("request")) {
                    VivRequest.IntentRequest.Builder request=VivRequest.IntentRequest.newBuilder();
                    JSONObject jsonObject=jObject.getJSONObject("request");
                    // sixtree takes precedence over nl; if the request has neither, an empty
                    // IntentRequest is still attached to the action.
                    if (jsonObject.has("sixtree")) {
                        request.setSixtree(jsonObject.getString("sixtree"));
                    } else if (jsonObject.has("nl")) {
                        request.setNl(jsonObject.getString("nl"));
                    }
                    builderAction.setRequest(request.build());
                }
                if (jObject.has("style")) {
                    // Style matching is exact and case-sensitive: "transact" maps to TRANSACTION
                    // and "ConversationDriver" to CONVERSATION_DRIVER. Any other value leaves the
                    // style unset, because the builder was cleared for this entry.
                    if (jObject.getString("style").equals("transact")) {
                        builderAction.setStyle(Action.Style.TRANSACTION);
                    }else if (jObject.getString("style").equals("ConversationDriver")) {
                        builderAction.setStyle(Action.Style.CONVERSATION_DRIVER);
                    }
                }
                builderActions.addActions(builderAction.build());
            }
            return VivResponse.newBuilder().setActions(builderActions.build()).build();
        } else {
            LogHelper.info(TAG, "Action Array is empty");
            return null;
        }
    }

    /**
     * Builds a NoInterpretation event from the required utterance and two required arrays. Entries
     * in otherCapsules and rankedCapsules fill the same CapsuleSummary fields, except that only
     * ranked entries read a required favorite flag. Each array keeps the order it arrives in.
     */
    private static VivResponse getNoInterpretation(JSONObject jsonObject) throws JSONException {
        LogHelper.debug(TAG, "getNoInterPretation() : " + jsonObject);
        NoInterpretation.Builder interpretation = NoInterpretation.newBuilder();
        interpretation.setUtterance(jsonObject.getString("utterance"));
        //Other Capsule parsing
        JSONArray otherJsonArray = jsonObject.getJSONArray("otherCapsules");
        if (otherJsonArray != null) {
            int otherJsonLen = otherJsonArray.length();
            for (int i=0;i<otherJsonLen;i++){
                com.tellerix.protos.viv.CapsuleSummary.Builder summaryBuilder = CapsuleSummary.newBuilder();
                summaryBuilder.setDisplayName(otherJsonArray.getJSONObject(i).getString("displayName"));
                summaryBuilder.setIconUrl(otherJsonArray.getJSONObject(i).getString("iconUrl"));
                summaryBuilder.setId(otherJsonArray.getJSONObject(i).getString("id"));
                summaryBuilder.setImageUrl(otherJsonArray.getJSONObject(i).getString("imageUrl"));
                summaryBuilder.setVersion(otherJsonArray.getJSONObject(i).getString("version"));
                interpretation.addOtherCapsules(summaryBuilder);
            }
        } else {
            LogHelper.info(TAG, "Other Capsule Array is empty");
        }
        //Ranked Capsule parsing
        JSONArray jsonArray = jsonObject.getJSONArray("rankedCapsules");
        if (jsonArray != null) {
            int rankedJsonLen = jsonArray.length();
            for (int i=0;i<rankedJsonLen;i++){
                com.tellerix.protos.viv.CapsuleSummary.Builder summaryBuilder = CapsuleSummary.newBuilder();
                summaryBuilder.setDisplayName(jsonArray.getJSONObject(i).getString("displayName"));
                summaryBuilder.setFavorite(jsonArray.getJSONObject(i).getBoolean("favorite"));
                summaryBuilder.setIconUrl(jsonArray.getJSONObject(i).getString("iconUrl"));
                summaryBuilder.setId(jsonArray.getJSONObject(i).getString("id"));
                summaryBuilder.setImageUrl(jsonArray.getJSONObject(i).getString("imageUrl"));
                summaryBuilder.setVersion(jsonArray.getJSONObject(i).getString("version"));
                interpretation.addRankedCapsules(summaryBuilder);
            }
        } else {
            LogHelper.info(TAG, "Ranked Capsule Array is empty");
        }
        return VivResponse.newBuilder().setNoInterpretation(interpretation.build()).build();
    }

    /**
     * Parsing MetaCommand to object
     */
    private static VivResponse getMetaCommand(JSONObject jsonObject) throws JSONException {
        // Copies the required commandId into a MetaCommand event.
        LogHelper.info(TAG, "getMetaCommand() : " + jsonObject);
        MetaCommand.Builder metaCommand = MetaCommand.newBuilder();
        metaCommand.setCommandId(jsonObject.getString("commandId"));
        return VivResponse.newBuilder().setMetaCommand(metaCommand.build()).build();
    }

    /**
     * Parsing ClientAppInstallEvent msgs
     */
    private static VivResponse getClientAppInstallEvent(JSONObject jsonObject) throws JSONException {
        // Maps the JSON keys appId, appName, appStoreUrl and appVersion onto the proto's id, name,
        // storeUrl and version; all four are required.
        ClientAppInstallation.Builder builder = ClientAppInstallation.newBuilder();
        builder.setId(jsonObject.getString("appId"))
                .setName(jsonObject.getString("appName"))
                .setStoreUrl(jsonObject.getString("appStoreUrl"))
                .setVersion(jsonObject.getString("appVersion"));
        return VivResponse.newBuilder().setClientAppInstallation(builder.build()).build();
    }

    /**
     * Returns a CesServerInfo event with two constant version strings; nothing is read from input,
     * and every call yields the same values.
     */
    public static VivResponse getCESServerInfo() {
        LogHelper.info(TAG, "getCESServerInfo()");
        CesServerInfo.Builder cesServerObj = CesServerInfo.newBuilder();
        cesServerObj.setVersion("5.4.0-r19e.0");
        cesServerObj.setProtoDefsVersion("4.1.8");
        return VivResponse.newBuilder().setCesServerInfo(cesServerObj.build()).build();
    }

    /**
     * Builds CapsuleExecutionStarting from a required executionSessionId and executionScope. In
     * the scope, goal and goalSignal are optional and become empty strings when absent, while
     * appId, capsuleId, displayName, iconUrl, millisSinceRequest and scopedCapsuleId are required.
     * This differs from getCapsuleRequestFinished, where goal is required and goalSignal is not
     * read.
     */
    public static VivResponse getExecutionStartingVIV(JSONObject json) throws JSONException {
        LogHelper.debug(TAG, "getExecutionStartingVIV() : " + json);
        JSONObject topLevelExecutionScope = json.getJSONObject("executionScope");
        String goalSignal = topLevelExecutionScope.optString("goalSignal");
        CapsuleExecutionScope.Builder topLevelBuilder = CapsuleExecutionScope.newBuilder()
                .setAppId(topLevelExecutionScope.getString("appId"))
                .setCapsuleId(topLevelExecutionScope.getString("capsuleId"))
                .setDisplayName(topLevelExecutionScope.getString("displayName"))
                .setGoal(topLevelExecutionScope.optString("goal"))
                .setGoalSignal(goalSignal)
                .setIconUrl(topLevelExecutionScope.getString("iconUrl"))
                .setMillisSinceRequest(topLevelExecutionScope.getInt("millisSinceRequest"))
                .setScopedCapsuleId(topLevelExecutionScope.getString("scopedCapsuleId"));
        CapsuleExecutionStarting.Builder startingBuilder = CapsuleExecutionStarting.newBuilder()
                .setExecutionSessionId(json.getString("executionSessionId"))
                .setExecutionScope(topLevelBuilder.build());
        return VivResponse.newBuilder().setCapsuleExecutionStarting(startingBuilder.build()).build();
    }

    /**
     * Returns the default VivResponse instance, with no event set, when "type" is missing or
     * matches none of the names below. The type match ignores case, but the payload key is looked
     * up exactly as spelled here. So {"type":"message","Message":{...}} works, while a payload
     * stored under "message" throws JSONException. The result is null when getTtsResponse returns
     * null.
     */
    public static VivResponse parse(final JSONObject json) throws JSONException {
        VivResponse vivResponse = VivResponse.getDefaultInstance();
        if (json.has("type")) {
            String responseType = json.getString("type");
            LogHelper.debug(TAG, "getVivResponse() : " + responseType);
            // NlHighlighting is the one branch that passes the whole object rather than a nested
            // payload.
            if ("NlHighlighting".equalsIgnoreCase(responseType)) {
                vivResponse = getNlHighlightingVIV(json);
            } else if ("CapsuleExecutionStarting".equalsIgnoreCase(responseType)) {
                //start capsule request
                vivResponse = getExecutionStartingVIV(
                        json.getJSONObject("CapsuleExecutionStarting"));
            } else if ("CapsuleExecutionFinished".equalsIgnoreCase(responseType)) {

                vivResponse = getCapsuleRequestFinished(
                        json.getJSONObject("CapsuleExecutionFinished"));
            } else if ("CapsuleExecutionInterrupted".equalsIgnoreCase(responseType)) {
                vivResponse = getExecutionInterrupted(json.getJSONObject("CapsuleExecutionInterrupted"));
            } else if ("NoInterpretation".equalsIgnoreCase(responseType)) {
                //no Interpration
                vivResponse = getNoInterpretation(json.getJSONObject("NoInterpretation"));
            } else if ("ClientFunctionCall".equalsIgnoreCase(responseType)) {
                vivResponse = getClientFunctionVIV(json.getJSONObject("ClientFunctionCall"));
            } else if ("Message".equalsIgnoreCase(responseType)) {
                vivResponse = getAgentMessageVIV(json.getJSONObject("Message"));
            } else if ("FunctionStatus".equalsIgnoreCase(responseType)) {
                vivResponse = getClientFunctionVIV(json.getJSONObject("FunctionStatus"));
            } else if ("RendererEvent".equalsIgnoreCase(responseType)) {
                vivResponse = getRenderEventVIV(json.getJSONObject("RendererEvent"), responseType);
            } else if ("AppLaunch".equalsIgnoreCase(responseType)) {
                vivResponse = getAppLaunchVIV(json.getJSONObject("AppLaunch"));
            } else if ("Actions".equalsIgnoreCase(responseType)) {
                vivResponse = getActionsVIV(json.getJSONObject("Actions"));
            } else if ("CapsuleLockIn".equalsIgnoreCase(responseType)) {
                vivResponse = getCapsuleLockInEvent(json.getJSONObject("CapsuleLockIn"));
            } else if ("NewPage".equalsIgnoreCase(responseType)) {
                vivResponse = getNewPage();
            } else if ("StartListening".equalsIgnoreCase(responseType)) {
                vivResponse = getStartListening();
            } else if ("DeletePage".equalsIgnoreCase(responseType)) {
                vivResponse = getDeletePage(json.getJSONObject("DeletePage"));
            } else if ("MetaCommand".equalsIgnoreCase(responseType)) {
                vivResponse = getMetaCommand(json.getJSONObject("MetaCommand"));
            } else if ("Unlock".equalsIgnoreCase(responseType)) {
                vivResponse = getUnlock(json.getJSONObject("Unlock"));
            } else if ("ClientAppInstallEvent".equalsIgnoreCase(responseType)) {
                vivResponse = getClientAppInstallEvent(json.getJSONObject("ClientAppInstallEvent"));
            } else if ("BosConnectionFinished".equalsIgnoreCase(responseType)) {
                vivResponse = getBOSConnectionFinished();
            } else if ("CapsuleRequestFinished".equalsIgnoreCase(responseType)) {
                vivResponse = getCapsuleRequestFinished();

            } else if ("ConversationTimeout".equalsIgnoreCase(responseType)) {
                vivResponse = getConversationTimeout(json.getJSONObject("ConversationTimeout"));
            } else if ("TtsResponse".equalsIgnoreCase(responseType)) {
                // The TTS language is fixed to Locale.KOREA's tag, ko-KR, for every TtsResponse;
                // it is not taken from the JSON.
                vivResponse = getTtsResponse(Locale.KOREA.toLanguageTag(), json.getJSONObject("TtsResponse"));
            }
        }
        return vivResponse;
    }
}

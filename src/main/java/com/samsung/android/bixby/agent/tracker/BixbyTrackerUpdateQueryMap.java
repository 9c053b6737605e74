/*
 * Routes each tracker update, keyed by TrackingEvent, to the LogDao write for that field. Updates
 * are split by value type into String, Long, Boolean and Integer maps. The constructor fills all
 * four maps once, and callers then fetch a consumer and call it with a request id and a value.
 * Most entries write one column directly. The error events, ON_DEVICE_BIXBY and CLIENT_LATENCY
 * instead read the JSON already stored for the request, add or merge the new value, and write the
 * whole JSON text back.
 */
package com.samsung.android.bixby.agent.tracker;

import static com.samsung.android.bixby.agent.tracker.TrackingEvent.*;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;

class BixbyTrackerUpdateQueryMap {

    private static final String TAG = "BixbyTrackerUpdateQueryMap";

    /**
     * Taken once from the database passed to the constructor; every lambda reads this field when
     * it runs, not when it is built.
     */
    private LogDao mDao;

    /**
     * Each map holds only the events registered by its build method, so an event is found only
     * through the getter for its value type.
     */
    private HashMap<TrackingEvent, BiConsumer<String, String>> mUpdateStringQueries;
    private HashMap<TrackingEvent, BiConsumer<String, Long>> mUpdateLongQueries;
    private HashMap<TrackingEvent, BiConsumer<String, Boolean>> mUpdateBooleanQueries;
    private HashMap<TrackingEvent, BiConsumer<String, Integer>> mUpdateIntegerQueries;

    /**
     * All four maps are built here and are not reassigned afterwards, so the getters never see a
     * null map.
     */
    BixbyTrackerUpdateQueryMap(BixbyTrackerDb bixbyTrackerDb) {
        mDao = bixbyTrackerDb.logDao();
        buildUpdateStringQueryMap();
        buildUpdateLongQueryMap();
        buildUpdateBooleanQueryMap();
        buildUpdateIntegerQueryMap();
    }

    /**
     * getOrDefault with null behaves like get, so an event missing from this map gives an empty
     * Optional; for example ACTIVATION_END gives empty here and is found only by
     * getUpdateLongQuery.
     */
    Optional<BiConsumer<String, String>> getUpdateStringQuery(TrackingEvent trackingEvent) {
        return Optional.ofNullable(mUpdateStringQueries.getOrDefault(trackingEvent, null));
    }

    Optional<BiConsumer<String, Long>> getUpdateLongQuery(TrackingEvent trackingEvent) {
        return Optional.ofNullable(mUpdateLongQueries.getOrDefault(trackingEvent, null));
    }

    Optional<BiConsumer<String, Boolean>> getUpdateBooleanQuery(TrackingEvent trackingEvent) {
        return Optional.ofNullable(mUpdateBooleanQueries.getOrDefault(trackingEvent, null));
    }

    Optional<BiConsumer<String, Integer>> getUpdateIntegerQuery(TrackingEvent trackingEvent) {
        return Optional.ofNullable(mUpdateIntegerQueries.getOrDefault(trackingEvent, null));
    }

    private void buildUpdateStringQueryMap() {
        mUpdateStringQueries = new HashMap<>();
        // Each plain entry passes the request id and the raw string straight to one dao column
        // update, with no parsing.
        mUpdateStringQueries.put(REQUEST_TYPE, (id, value) -> mDao.updateRequestType(id, value));
        mUpdateStringQueries.put(DIALOG_MODE, (id, value) -> mDao.updateDialogMode(id, value));
        mUpdateStringQueries.put(DIALOG_TEXT, (id, value) -> mDao.updateDialogText(id, value));
        mUpdateStringQueries.put(SPEECH_TEXT, (id, value) -> mDao.updateSpeechText(id, value));
        mUpdateStringQueries.put(EXECUTION_CAPSULE_ID, (id, value) -> mDao.updateExecutionCapsuleId(id, value));
        mUpdateStringQueries.put(EXECUTION_GOAL, (id, value) -> mDao.updateExecutionGoal(id, value));
        mUpdateStringQueries.put(UNDERSTANDING_PAGE_VIEWED, (id, value) -> mDao.updateUnderstandingPageViewed(id, value));
        mUpdateStringQueries.put(APP_LAUNCH_ACTION_ID, (id, value) -> mDao.updateAppLaunchActionId(id, value));
        mUpdateStringQueries.put(APP_LAUNCH_RESPONSE, (id, value) -> mDao.updateAppLaunchResponse(id, value));
        mUpdateStringQueries.put(APP_LAUNCH_ARGS, (id, value) -> mDao.updateAppLaunchArgs(id, value));
        mUpdateStringQueries.put(INTERRUPTED_CAPSULE_ID, (id, value) -> mDao.updateInterruptedCapsuleId(id, value));
        mUpdateStringQueries.put(INTERRUPTED_GOAL, (id, value) -> mDao.updateInterruptedGoal(id, value));
        mUpdateStringQueries.put(TTS_VOICE_TYPE, (id, value) -> mDao.updateTtsVoiceType(id, value));
        mUpdateStringQueries.put(ACTION_FOLLOW_UP_LABELS, (id, value) -> mDao.updateActionFollowUpLabels(id, value));
        mUpdateStringQueries.put(ACTION_FOLLOW_UP_STYLE, (id, value) -> mDao.updateActionFollowUpStyle(id, value));
        mUpdateStringQueries.put(ASSISTANT_CLOSE_TYPE, (id, value) -> mDao.updateAssistantCloseType(id, value));
        mUpdateStringQueries.put(INTENT_RESPONSE_CONTEXT, (id, value) -> mDao.updateIntentResponseContext(id, value));
        mUpdateStringQueries.put(CAPSULE_ID, (id, value) -> mDao.updateCapsuleId(id, value));
        mUpdateStringQueries.put(ERROR_CODE, (id, value) -> mDao.updateErrorCode(id, value));
        mUpdateStringQueries.put(CES_ERROR_CODE, (id, value) -> mDao.updateCesErrorCode(id, value));
        mUpdateStringQueries.put(ERROR_MESSAGE, (id, value) -> mDao.updateErrorMessageCode(id, value));
        mUpdateStringQueries.put(PURCHASE_CONFIRMATION_BUTTON_CLICKED, (id, value) -> mDao.updatePurchaseConfirmationButtonClicked(id, value));
        mUpdateStringQueries.put(SIGNAL_STRENGTH, (id, value) -> mDao.updateSignalStrength(id, value));
        mUpdateStringQueries.put(CES_ERROR_ID, (id, value) -> mDao.updateCesErrorId(id, value));

        // GRPC_ERROR_CODE writes twice: it first merges the code into the executionError JSON
        // under the key "GRPC_ERROR_CODE", then stores it in its own column.
        mUpdateStringQueries.put(GRPC_ERROR_CODE, (id, value) -> {
                    updateErrorInfo(GRPC_ERROR_CODE.toString(), id, value);
                    mDao.updateGrpcErrorCode(id, value);
                }
        );

        // CAPSULE_ERROR and CLIENT_ERROR have no column of their own; they live only as keys,
        // named by the event, inside the executionError JSON.
        mUpdateStringQueries.put(CAPSULE_ERROR, (id, value) -> updateErrorInfo(CAPSULE_ERROR.toString(), id, value));
        mUpdateStringQueries.put(CLIENT_ERROR, (id, value) -> updateErrorInfo(TrackingEvent.CLIENT_ERROR.toString(),id, value));
        // These values are expected to be JSON object text that is merged key by key into the
        // column already stored for the request, rather than replacing it.
        mUpdateStringQueries.put(ON_DEVICE_BIXBY, (id, value) -> updateOnDeviceBixbyInfo(id, value, TrackingEvent.ON_DEVICE_BIXBY.toString()));
        mUpdateStringQueries.put(CLIENT_LATENCY, (id, value) -> updateClientLatencyInfo(id, value, TrackingEvent.CLIENT_LATENCY.toString()));
    }

    private void buildUpdateLongQueryMap() {
        mUpdateLongQueries = new HashMap<>();
        // Long entries carry a time value that is passed through unchanged to the matching timing
        // column.
        mUpdateLongQueries.put(ACTIVATION_END, (id, time) -> mDao.updateActivationEnd(id, time));
        mUpdateLongQueries.put(FIRST_WORD_SPOKEN, (id, time) -> mDao.updateFirstWordSpoken(id, time));
        mUpdateLongQueries.put(LAST_WORD_SPOKEN, (id, time) -> mDao.updateLastWordSpoken(id, time));
        mUpdateLongQueries.put(FIRST_ASR_RESPONSE_RENDERED, (id, time) -> mDao.updateFirstAsrResponseRendered(id, time));
        mUpdateLongQueries.put(LAST_ASR_RESPONSE_RENDERED, (id, time) -> mDao.updateLastAsrResponseRendered(id, time));
        mUpdateLongQueries.put(BUTTON_RELEASE, (id, time) -> mDao.updateButtonRelease(id, time));
        mUpdateLongQueries.put(FIRST_TTS_RESPONSE_RECEIVED, (id, time) -> mDao.updateFirstTtsResponseReceived(id, time));
        mUpdateLongQueries.put(LAST_TTS_RESPONSE_RECEIVED, (id, time) -> mDao.updateLastTtsResponseReceived(id, time));
        mUpdateLongQueries.put(FIRST_TTS_RESPONSE_SPOKEN, (id, time) -> mDao.updateFirstTtsResponseSpoken(id, time));
        mUpdateLongQueries.put(TTS_PLAY_END, (id, time) -> mDao.updateTtsPlayEnd(id, time));
        mUpdateLongQueries.put(FIRST_PERM_MESSAGE, (id, time) -> mDao.updateFirstPermMessage(id, time));
        mUpdateLongQueries.put(FIRST_NLP_RESPONSE_RENDERED, (id, time) -> mDao.updateFirstNlpResponseRendered(id, time));
        mUpdateLongQueries.put(FIRST_RENDERER_EVENT, (id, time) -> mDao.updateFirstRendererEvent(id, time));
        mUpdateLongQueries.put(WEB_VIEW_LOAD_START, (id, time) -> mDao.updateWebViewLoadStart(id, time));
        mUpdateLongQueries.put(WEB_VIEW_LOAD_END, (id, time) -> mDao.updateWebViewLoadEnd(id, time));
        mUpdateLongQueries.put(WEB_VIEW_RENDERING_START, (id, time) -> mDao.updateWebViewRenderingStart(id, time));
        mUpdateLongQueries.put(WEB_VIEW_RENDERING_END, (id, time) -> mDao.updateWebViewRenderingEnd(id, time));
        mUpdateLongQueries.put(TrackingEvent.CE_STARTED, (id, time) -> mDao.updateCeStarted(id, time));
        mUpdateLongQueries.put(TrackingEvent.CE_FINISHED, (id, time) -> mDao.updateCeFinished(id, time));
        mUpdateLongQueries.put(TrackingEvent.CE_INTERRUPTED, (id, time) -> mDao.updateCeInterrupted(id, time));
        mUpdateLongQueries.put(TrackingEvent.RENDERER_CONTENT_RECEIVE_START, (id, time) -> mDao.updateRendererContentReceiveStart(id, time));
        mUpdateLongQueries.put(TrackingEvent.RENDERER_CONTENT_RECEIVE_END, (id, time) -> mDao.updateRendererContentReceiveEnd(id, time));
        mUpdateLongQueries.put(TrackingEvent.RENDERER_GET_CONTENT_START, (id, time) -> mDao.updateRendererGetContentStart(id, time));
        mUpdateLongQueries.put(TrackingEvent.RENDERER_GET_CONTENT_END, (id, time) -> mDao.updateRendererGetContentEnd(id, time));
    }

    private void buildUpdateBooleanQueryMap() {
        mUpdateBooleanQueries = new HashMap<>();
        // Boolean flags are written as given; the map adds no default for a null Boolean.
        mUpdateBooleanQueries.put(TrackingEvent.IS_HANDS_FREE, (id, isHandsFree) -> mDao.updateIsHandsFree(id, isHandsFree));
        mUpdateBooleanQueries.put(TrackingEvent.IS_QUICK_COMMAND, (id, isQuickCommand) -> mDao.updateIsQuickCommand(id, isQuickCommand));
        mUpdateBooleanQueries.put(TrackingEvent.SUPPORT_EMBEDDED_BIXBY, (id, isSupportEmbeddedBixby) -> mDao.updateSupportEmbeddedBixby(id, isSupportEmbeddedBixby));
        
    }

    private void buildUpdateIntegerQueryMap() {
        mUpdateIntegerQueries = new HashMap<>();
        // ASR_COUNTER is the only Integer-valued event, and its value replaces the stored count
        // rather than adding to it.
        mUpdateIntegerQueries.put(TrackingEvent.ASR_COUNTER, (id, counter) -> mDao.updateAsrCount(id, counter));
    }

//////////////////////////////////////////////////////////////////////////////////////////
// Functions to handle JSON data for Event Logs or Error Log
//////////////////////////////////////////////////////////////////////////////////////////

    private JsonObject getJsonObjectByLogEventName(String requestId, String logEventName) {
        // Starts empty so that every path returns a usable object. When no experience log exists
        // for the request, the result stays empty even for CLIENT_LATENCY, whose data sits in the
        // timing log.
        JsonObject result = new JsonObject();
        UserExperienceLog userExperienceLog = mDao.findUserExperienceLogByRequestId(requestId);
        if (userExperienceLog == null) {
            return result;
        }

        // ON_DEVICE_BIXBY reads the onDeviceBixby column and CLIENT_LATENCY reads the
        // clientLatency column of the timing log. Every other event name reads the executionError column.
        if ((logEventName).equals(ON_DEVICE_BIXBY.toString())) {
            result = parseString(userExperienceLog.onDeviceBixby);
        } else if ((logEventName).equals(CLIENT_LATENCY.toString())) {
            // A missing timing log passes null to parseString, which treats it as empty and
            // returns an empty object.
            UserTimingLog userTimingLog = mDao.getTimingLogByRequestId(requestId);
            result = parseString(userTimingLog == null ? null : userTimingLog.clientLatency);
        } else {
            result = parseString(userExperienceLog.executionError);
        }

        return result;
    }

    /**
     * Copies ob2 first and then ob1, and JsonObject.add replaces a key that already exists, so ob1
     * wins on clashes. For example, ob1 {"b":5} merged with ob2 {"a":1,"b":2} gives {"a":1,"b":5}.
     * The merge is shallow, so a nested object in ob1 replaces the whole matching member.
     */
    private JsonObject mergeJsonObjects(JsonObject ob1, JsonObject ob2) {
        JsonObject mergedUserErrorLog = new JsonObject();
        for (Map.Entry<String, JsonElement> e : ob2.entrySet()) {
            mergedUserErrorLog.add(e.getKey(), e.getValue());
        }

        for (Map.Entry<String, JsonElement> e : ob1.entrySet()) {
            mergedUserErrorLog.add(e.getKey(), e.getValue());
        }

        return mergedUserErrorLog;
    }

    /**
     * Never returns null: null or empty text, malformed JSON, and valid JSON that is not an object
     * (for example "[1]", where getAsJsonObject throws) all give an empty object.
     */
    private JsonObject parseString(String value) {
        JsonObject result = new JsonObject();
        if (!TextUtils.isEmpty(value)) {
            try {
                result = new JsonParser().parse(value).getAsJsonObject();
            } catch (Exception e) {
                // Failures are only logged at info level, so a bad payload is dropped quietly and
                // the caller goes on with an empty object.
                LogModule.CoreSvc.info(TAG, "Error on parsing value[" + value + "]: " + e.getMessage());
            }
        }

        return result;
    }

    /**
     * The new payload is passed as ob1, so its keys override the stored clientLatency keys. If the
     * value fails to parse, the stored JSON is written back unchanged; with nothing stored and
     * nothing parsed, "{}" is written.
     */
    private void updateClientLatencyInfo(String requestId, String value, String logEventName) {
        JsonObject newCLJsonPayload = parseString(value);
        JsonObject existingCLJsonPayload = getJsonObjectByLogEventName(requestId, logEventName);
        JsonElement merged = mergeJsonObjects(newCLJsonPayload, existingCLJsonPayload);
        mDao.updateClientLatency(requestId, merged.toString());
    }

    /**
     * The event name serves both as the lookup switch and as the JSON key. Because it matches
     * neither special name, the read comes from executionError. addProperty replaces a key of the
     * same name and keeps the others; for example {"CAPSULE_ERROR":"x"} plus CLIENT_ERROR "y"
     * gives {"CAPSULE_ERROR":"x","CLIENT_ERROR":"y"}, and a second CAPSULE_ERROR overwrites "x".
     */
    private void updateErrorInfo(String logEventName, String requestId, String value) {
        JsonObject json = getJsonObjectByLogEventName(requestId, logEventName);
        json.addProperty(logEventName, value);
        mDao.updateExecutionError(requestId, json.toString());
    }

    /**
     * Works like updateClientLatencyInfo but reads and writes the onDeviceBixby column: new keys
     * override stored ones, and an unparsable value leaves the stored JSON as it was.
     */
    private void updateOnDeviceBixbyInfo(String id, String value, String logEventName) {
        JsonObject newODSJsonPayload = parseString(value);
        JsonObject existingODSJsonPayload = getJsonObjectByLogEventName(id, logEventName);
        JsonElement merged = mergeJsonObjects(newODSJsonPayload, existingODSJsonPayload);
        mDao.updateOnDeviceBixby(id, merged.toString());
    }
}

/*
 * Defines the tracker's log keys, each pairing the wire name used as a JSON property with the data
 * type its value is read as. Lookups match on that wire name, not on the constant's name:
 * getDefaultValue and getDataTypeByEventName both scan the static eventNames list for it.
 * convertValues takes TrackerLog entries and builds one JsonObject, parsing each entry's value
 * according to its event's type. A name that matches no entry maps to UNDEFINED, which
 * convertValues logs and skips, and to an empty default value.
 */
package com.samsung.android.bixby.agent.tracker;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.log.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum LogEvent {
    CLIENT_BUILD_TYPE("clientBuildType", LogValueDataType.STRING),
    USER_ID("userId", LogValueDataType.STRING),
    CAN_TYPE_ID("canTypeId", LogValueDataType.STRING),

    TIME_ZONE("timeZone", LogValueDataType.STRING),
    SVC_ID("svcId", LogValueDataType.STRING),
    CLIENT_VERSION("clientVersion", LogValueDataType.STRING),

    SERVER_REGION("serverRegion", LogValueDataType.STRING),

    REQUEST_TYPE("requestType", LogValueDataType.STRING),

    /**
     * DOUBLE entries such as this one are parsed with Double.valueOf in convertValues, and their
     * default value is "0".
     */
    LATITUDE("latitude", LogValueDataType.DOUBLE),

    LONGITUDE("longitude", LogValueDataType.DOUBLE),

    CONVERSATION_ID("conversationId", LogValueDataType.STRING),
    REQUEST_ID("requestId", LogValueDataType.STRING),
    PRIOR_REQUEST_ID("priorRequestId", LogValueDataType.STRING),

    ACTIVATION_START("activationStart", LogValueDataType.LONG),
    ACTIVATION_END("activationEnd", LogValueDataType.LONG),
    LAST_WORD_SPOKEN("lastWordSpoken", LogValueDataType.LONG),
    FIRST_WORD_SPOKEN("firstWordSpoken", LogValueDataType.LONG),
    FIRST_ASR_RESPONSE_RENDERED("firstAsrResponseRendered", LogValueDataType.LONG),
    LAST_ASR_RESPONSE_RENDERED("lastAsrResponseRendered", LogValueDataType.LONG),
    FIRST_NLP_RESPONSE_RENDERED("firstNlpResponseRendered", LogValueDataType.LONG),
    FIRST_TTS_RESPONSE_SPOKEN("firstTtsResponseSpoken", LogValueDataType.LONG),
    FIRST_TTS_RESPONSE_RECEIVED("firstTtsResponseReceived", LogValueDataType.LONG),
    LAST_TTS_RESPONSE_RECEIVED("lastTtsResponseReceived", LogValueDataType.LONG),
    CLIENT_LAUNCH_METHOD("clientLaunchMethod", LogValueDataType.STRING),
    FOREGROUND_APP_OR_CAPSULE("foregroundAppOrCapsule", LogValueDataType.STRING),
    IS_QUICK_COMMAND("isQuickCommand", LogValueDataType.BOOLEAN),
    APP_LAUNCH_ACTION_ID("appLaunchActionId", LogValueDataType.STRING),
    PURCHASE_CONFIRMATION_BUTTON_CLICKED("purchaseConfirmationButtonClicked", LogValueDataType.STRING),
    UNDERSTANDING_PAGE_VIEWED("understandingPageViewed", LogValueDataType.STRING),

    APP_LAUNCH("appLaunch", LogValueDataType.LONG),
    ERROR_CODE("errorCode", LogValueDataType.STRING),
    CES_ERROR_CODE("cesErrorCode", LogValueDataType.STRING),
    CAPSULE_ERROR("capsuleError", LogValueDataType.STRING),
    CLIENT_ERROR("clientError", LogValueDataType.STRING),
    ERROR_MESSAGE("errorMessage", LogValueDataType.STRING),
    /**
     * Wire names are written out exactly as given, so these two hyphenated names become hyphenated
     * JSON property names and must be passed that way to the lookups.
     */
    GRPC_ERROR_CODE("grpc-error-code", LogValueDataType.STRING),
    CES_ERROR_ID("ces-error-id", LogValueDataType.STRING),

    RENDERER_GET_CONTENT_START("rendererGetContentStart", LogValueDataType.LONG),
    RENDERER_CONTENT_RECEIVE_START("rendererContentReceiveStart", LogValueDataType.LONG),
    RENDERER_GET_CONTENT_END("rendererGetContentEnd", LogValueDataType.LONG),
    RENDERER_CONTENT_RECEIVE_END("rendererContentReceiveEnd", LogValueDataType.LONG),
    WEB_VIEW_LOAD_START("webViewLoadStart", LogValueDataType.LONG),
    WEB_VIEW_LOAD_END("webViewLoadEnd", LogValueDataType.LONG),
    WEB_VIEW_RENDERING_START("webViewRenderingStart", LogValueDataType.LONG),
    WEB_VIEW_RENDERING_END("webViewRenderingEnd", LogValueDataType.LONG),

    SIGNAL_STRENGTH("signalStrength", LogValueDataType.STRING),
    BUTTON_RELEASE("buttonRelease", LogValueDataType.LONG),
    FIRST_PERM_MESSAGE("firstPermMessage", LogValueDataType.LONG),
    FIRST_RENDERER_EVENT("firstRendererEvent", LogValueDataType.LONG),
    CAPSULE_ID("capsuleId", LogValueDataType.STRING),
    CE_STARTED("ceStarted", LogValueDataType.LONG),
    CE_FINISHED("ceFinished", LogValueDataType.LONG),
    CE_INTERRUPTED("ceInterrupted", LogValueDataType.LONG),
    OS("os", LogValueDataType.STRING),
    MODEL_ID("modelId", LogValueDataType.STRING),
    IS_HANDS_FREE("isHandsFree", LogValueDataType.BOOLEAN),
    SELECTED("selected", LogValueDataType.BOOLEAN),
    ASR_COUNTER("asrCounter", LogValueDataType.INTEGER),
    DIALOG_MODE("dialogMode", LogValueDataType.STRING),
    DIALOG_TEXT("dialogText", LogValueDataType.STRING),
    EXECUTION_CAPSULE_ID("executionCapsuleId", LogValueDataType.STRING),
    EXECUTION_GOAL("executionGoal", LogValueDataType.STRING),
    APP_LAUNCH_RESPONSE("appLaunchResponse", LogValueDataType.STRING),
    INTERRUPTED_CAPSULE_ID("interruptedCapsuleId", LogValueDataType.STRING),
    INTERRUPTED_GOAL("interruptedGoal", LogValueDataType.STRING),
    TTS_VOICE_TYPE("ttsVoiceType", LogValueDataType.STRING),
    APP_LAUNCH_ARGS("appLaunchArgs", LogValueDataType.STRING),
    ACTION_FOLLOW_UP_LABELS("actionFollowUpLabels", LogValueDataType.STRING),
    ACTION_FOLLOW_UP_STYLE("actionFollowUpStyle", LogValueDataType.STRING),
    /**
     * Although typed JSON_OBJECT, this value goes into the converted JSON as a string property,
     * not as a nested object; its default value is "{}".
     */
    EXECUTION_ERROR("executionError", LogValueDataType.JSON_OBJECT),
    INTENT_RESPONSE_CONTEXT("intentResponseContext", LogValueDataType.STRING),
    ASSISTANT_CLOSE_TYPE("assistantCloseType", LogValueDataType.STRING),

    PREVIOUS_CAPSULE_ID("previousCapsuleId", LogValueDataType.STRING),
    IS_NONE_OF_CAPSULE_SELECTED("isNoneOfCapsuleSelected", LogValueDataType.BOOLEAN),
    UTTERANCE("utterance", LogValueDataType.STRING),
    EVENT_TYPE("eventType", LogValueDataType.STRING),

    TIME("time", LogValueDataType.STRING),
    PLACE("place", LogValueDataType.STRING),
    OCCASION("occasion", LogValueDataType.STRING),
    MULTI_DEVICE_WAKEUP("multiDeviceWakeup", LogValueDataType.STRING),

    ON_DEVICE_BIXBY("onDeviceBixby", LogValueDataType.STRING),
    SUPPORT_EMBEDDED_BIXBY("supportEmbeddedBixby", LogValueDataType.BOOLEAN),
    CONNECTED_DEVICE("connectedDevice", LogValueDataType.STRING);

    public static final String TAG = "LogEvent";
    /**
     * Built once at class initialisation from values(), in declaration order; every lookup below
     * scans this list from the start, so a name must be present here to be recognised.
     */
    public static final ArrayList<LogEvent> eventNames = new ArrayList<>(Arrays.asList(LogEvent.values()));

    /**
     * This field holds the wire name, e.g. "userId" for USER_ID, while the enum's built-in name()
     * still returns "USER_ID"; all lookups compare against this field.
     */
    public String name;
    public LogValueDataType dataType;

    LogEvent(String name, LogValueDataType type) {
        this.name = name;
        this.dataType = type;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Returns a type-based placeholder value as a string, e.g. "asrCounter" (INTEGER) gives "0",
     * "isHandsFree" (BOOLEAN) gives "false", and "utterance" (STRING) gives "". A name matching no
     * entry falls through to orElse and also gives "".
     */
    public static String getDefaultValue(String eventName) throws RuntimeException {
        return eventNames.stream()
                .filter(e -> e.name.equals(eventName))
                .findAny()
                .map(e -> {
                    // No entry uses UNDEFINED, so the default branch here is only reached for
                    // STRING entries.
                    switch (e.dataType) {
                        case LONG:
                        case DOUBLE:
                        case INTEGER:
                            return "0";
                        case JSON_OBJECT:
                            return "{}";
                        case BOOLEAN:
                            return "false";
                        default:
                            return "";
                    }

                }).orElse("");
    }

    /**
     * Each entry becomes one property named by its eventName; if the same name occurs twice,
     * Gson's addProperty replaces the earlier value, so the last entry wins.
     */
    public static JsonObject convertValues(List<TrackerLog> trackerList) {
        JsonObject values = new JsonObject();
        // The try wraps the whole loop, so a value that can't be parsed, e.g. "abc" for a LONG
        // event, throws out of forEach: entries already added stay, later ones are dropped, and
        // the partial object is still returned. A null list ends up as an empty object the same
        // way.
        try {
            trackerList.forEach(trackerLog -> {
                // Unrecognised names come back as UNDEFINED and reach the default branch below
                // instead of throwing.
                switch (getDataTypeByEventName(trackerLog.eventName)) {
                    case LONG:
                        values.addProperty(trackerLog.eventName, Long.valueOf(trackerLog.eventValue));
                        break;
                    case DOUBLE:
                        values.addProperty(trackerLog.eventName, Double.valueOf(trackerLog.eventValue));
                        break;
                    case INTEGER:
                        values.addProperty(trackerLog.eventName, Integer.valueOf(trackerLog.eventValue));
                        break;
                    case STRING:
                    case JSON_OBJECT:
                        // Both STRING and JSON_OBJECT values are stored as plain JSON strings, so
                        // JSON_OBJECT content is not parsed or checked here.
                        values.addProperty(trackerLog.eventName, String.valueOf(trackerLog.eventValue));
                        break;
                    case BOOLEAN:
                        // Boolean.valueOf does not throw; for a string value, anything other than
                        // a case-insensitive "true" is stored as false.
                        values.addProperty(trackerLog.eventName, Boolean.valueOf(trackerLog.eventValue));
                        break;
                    default:
                        // An unknown event is logged and left out of the result while the loop
                        // carries on with the next entry.
                        Log.CoreSvc.e(TAG, "cannot convert trackerLogValue!!!");
                        break;
                }
            });
        } catch (Exception e) {
            // Only the message is logged; the object built so far is returned to the caller.
            Log.CoreSvc.e(TAG, "Fatal exception when converting values: " + e.getMessage());
        }
        return values;
    }

    /**
     * Linear scan over eventNames comparing wire names; a null or unknown eventName matches
     * nothing and yields UNDEFINED rather than null, so callers can switch on the result.
     */
    public static LogValueDataType getDataTypeByEventName(String eventName) {
        return eventNames.stream()
                .filter(e -> e.name.equals(eventName))
                .findAny()
                .map(e -> e.dataType)
                .orElse(LogValueDataType.UNDEFINED);
    }
}

/*
 * Registers each known tracking event key with its value type, and uses that table to turn
 * string-valued named logs into a typed JSON object and to supply type-appropriate defaults.
 * convertValues looks up each NamedEventLog by its eventName, parses eventValue according to the
 * matched LogValueType and adds it as a property under that name. Names missing from the table are
 * logged and skipped. getDefaultValue picks a default by the same lookup. Lookups match the key
 * string passed to each constant, not the constant's identifier.
 */
package com.samsung.android.bixby.agent.tracker;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum TrackingEvent {
    /**
     * The first argument is the JSON property name and lookup key, e.g. GRPC_ERROR_CODE is matched
     * as "grpc-error-code"; the second decides how the value string is parsed.
     */
    CLIENT_BUILD_TYPE("clientBuildType", LogValueType.STRING)
    , USER_ID("userId", LogValueType.STRING)
    , CAN_TYPE_ID("canTypeId", LogValueType.STRING)
    , TIME_ZONE("timeZone", LogValueType.STRING)
    , SVC_ID("svcId", LogValueType.STRING)
    , CLIENT_VERSION("clientVersion", LogValueType.STRING)
    , SERVER_REGION("serverRegion", LogValueType.STRING)
    , REQUEST_TYPE("requestType", LogValueType.STRING)
    , LATITUDE("latitude", LogValueType.DOUBLE)
    , LONGITUDE("longitude", LogValueType.DOUBLE)
    , CONVERSATION_ID("conversationId", LogValueType.STRING)
    , REQUEST_ID("requestId", LogValueType.STRING)
    , PRIOR_REQUEST_ID("priorRequestId", LogValueType.STRING)

    , ACTIVATION_START("activationStart", LogValueType.LONG)
    , ACTIVATION_END("activationEnd", LogValueType.LONG)
    , LAST_WORD_SPOKEN("lastWordSpoken", LogValueType.LONG)
    , FIRST_WORD_SPOKEN("firstWordSpoken", LogValueType.LONG)

    , FIRST_ASR_RESPONSE_RENDERED("firstAsrResponseRendered", LogValueType.LONG)
    , LAST_ASR_RESPONSE_RENDERED("lastAsrResponseRendered", LogValueType.LONG)

    , FIRST_NLP_RESPONSE_RENDERED("firstNlpResponseRendered", LogValueType.LONG)

    , FIRST_TTS_RESPONSE_SPOKEN("firstTtsResponseSpoken", LogValueType.LONG)
    , TTS_PLAY_END("ttsPlayEnd", LogValueType.LONG)
    , FIRST_TTS_RESPONSE_RECEIVED("firstTtsResponseReceived", LogValueType.LONG)
    , LAST_TTS_RESPONSE_RECEIVED("lastTtsResponseReceived", LogValueType.LONG)

    , CLIENT_LAUNCH_METHOD("clientLaunchMethod", LogValueType.STRING)
    , FOREGROUND_APP_OR_CAPSULE("foregroundAppOrCapsule", LogValueType.STRING)
    , IS_QUICK_COMMAND("isQuickCommand", LogValueType.BOOLEAN)

    , APP_LAUNCH_ACTION_ID("appLaunchActionId", LogValueType.STRING)
    , PURCHASE_CONFIRMATION_BUTTON_CLICKED("purchaseConfirmationButtonClicked", LogValueType.STRING)
    , UNDERSTANDING_PAGE_VIEWED("understandingPageViewed", LogValueType.STRING)
    , APP_LAUNCH("appLaunch", LogValueType.LONG)
    , ERROR_CODE("errorCode", LogValueType.STRING)
    , CES_ERROR_CODE("cesErrorCode", LogValueType.STRING)
    , CAPSULE_ERROR("capsuleError", LogValueType.STRING)
    , CLIENT_ERROR("clientError", LogValueType.STRING)
    , ERROR_MESSAGE("errorMessage", LogValueType.STRING)
    , GRPC_ERROR_CODE("grpc-error-code", LogValueType.STRING)
    , CES_ERROR_ID("ces-error-id", LogValueType.STRING)

    // Rendering
    , RENDERER_GET_CONTENT_START("rendererGetContentStart", LogValueType.LONG)
    , RENDERER_CONTENT_RECEIVE_START("rendererContentReceiveStart", LogValueType.LONG)
    , RENDERER_GET_CONTENT_END("rendererGetContentEnd", LogValueType.LONG)
    , RENDERER_CONTENT_RECEIVE_END("rendererContentReceiveEnd", LogValueType.LONG)
    , WEB_VIEW_LOAD_START("webViewLoadStart", LogValueType.LONG)
    , WEB_VIEW_LOAD_END("webViewLoadEnd", LogValueType.LONG)
    , WEB_VIEW_RENDERING_START("webViewRenderingStart", LogValueType.LONG)
    , WEB_VIEW_RENDERING_END("webViewRenderingEnd", LogValueType.LONG)

    , SIGNAL_STRENGTH("signalStrength", LogValueType.STRING)
    , BUTTON_RELEASE("buttonRelease", LogValueType.LONG)
    , FIRST_PERM_MESSAGE("firstPermMessage", LogValueType.LONG)
    , FIRST_RENDERER_EVENT("firstRendererEvent", LogValueType.LONG)

    , CAPSULE_ID("capsuleId", LogValueType.STRING)
    , CE_STARTED("ceStarted", LogValueType.LONG)
    , CE_FINISHED("ceFinished", LogValueType.LONG)
    , CE_INTERRUPTED("ceInterrupted", LogValueType.LONG)

    , OS("os", LogValueType.STRING)
    , MODEL_ID("modelId", LogValueType.STRING)
    , IS_HANDS_FREE("isHandsFree", LogValueType.BOOLEAN)
    , SELECTED("selected", LogValueType.BOOLEAN)

    , ASR_COUNTER("asrCounter", LogValueType.INTEGER)
    , DIALOG_MODE("dialogMode", LogValueType.STRING)
    , DIALOG_TEXT("dialogText", LogValueType.STRING)
    , SPEECH_TEXT("speechText", LogValueType.STRING)
    , EXECUTION_CAPSULE_ID("executionCapsuleId", LogValueType.STRING)
    , EXECUTION_GOAL("executionGoal", LogValueType.STRING)
    , APP_LAUNCH_RESPONSE("appLaunchResponse", LogValueType.STRING)
    , INTERRUPTED_CAPSULE_ID("interruptedCapsuleId", LogValueType.STRING)
    , INTERRUPTED_GOAL("interruptedGoal", LogValueType.STRING)

    , TTS_VOICE_TYPE("ttsVoiceType", LogValueType.STRING)
    , APP_LAUNCH_ARGS("appLaunchArgs", LogValueType.STRING)
    , ACTION_FOLLOW_UP_LABELS("actionFollowUpLabels", LogValueType.STRING)
    , ACTION_FOLLOW_UP_STYLE("actionFollowUpStyle", LogValueType.STRING)
    , EXECUTION_ERROR("executionError", LogValueType.JSON_OBJECT)
    , INTENT_RESPONSE_CONTEXT("intentResponseContext", LogValueType.STRING)
    , ASSISTANT_CLOSE_TYPE("assistantCloseType", LogValueType.STRING)

    // UserPivotLog
    , PREVIOUS_CAPSULE_ID("previousCapsuleId", LogValueType.STRING)
    , IS_NONE_OF_CAPSULE_SELECTED("isNoneOfCapsuleSelected", LogValueType.BOOLEAN)
    , UTTERANCE("utterance", LogValueType.STRING)

    , EVENT_TYPE("eventType", LogValueType.STRING)
    , TIME("time", LogValueType.STRING)
    , PLACE("place", LogValueType.STRING)
    , OCCASION("occasion", LogValueType.STRING)

    , MULTI_DEVICE_WAKEUP("multiDeviceWakeup", LogValueType.STRING)
    , ON_DEVICE_BIXBY("onDeviceBixby", LogValueType.STRING)

    , SUPPORT_EMBEDDED_BIXBY("supportEmbeddedBixby", LogValueType.BOOLEAN)

    , CONNECTED_DEVICE("connectedDevice", LogValueType.STRING)
    , CONNECTED_DEVICE_ID("connectedDeviceId", LogValueType.STRING)
    , CLIENT_LATENCY("clientLatency", LogValueType.STRING)
    , WAKEUP_PARAMS("wakeupParams", LogValueType.STRING)
    ;

    private static final String TAG = "LogEvent";
    /**
     * A public, mutable copy of values(); both lookups scan it, so changing its entries changes
     * which names convert and which get typed defaults.
     */
    public static final ArrayList<TrackingEvent> eventNames = new ArrayList<>(Arrays.asList(TrackingEvent.values()));

    /**
     * Key matched against incoming event names and returned by toString.
     */
    private String name;
    private LogValueType dataType;

    TrackingEvent(String name, LogValueType dataType) {
        this.name = name;
        this.dataType = dataType;
    }

    public static JsonObject convertValues(List<NamedEventLog> input) {
        JsonObject jsonObject = new JsonObject();

        // One try wraps the whole loop, so the first value that fails to parse ends the loop. For
        // example, "abc" under a LONG key throws NumberFormatException, which keeps the properties
        // added so far and drops the rest.
        try {
            input.forEach(namedLog -> {
                // An unregistered name maps to UNDEFINED and reaches the default branch.
                switch (getDataTypeByEventName(namedLog.eventName)) {
                    case LONG:
                        // Properties are keyed by eventName, so a repeated name overwrites the
                        // earlier value and the last one wins.
                        jsonObject.addProperty(namedLog.eventName, Long.valueOf(namedLog.eventValue));
                        break;

                    case DOUBLE:
                        jsonObject.addProperty(namedLog.eventName, Double.valueOf(namedLog.eventValue));
                        break;

                    case INTEGER:
                        jsonObject.addProperty(namedLog.eventName, Integer.valueOf(namedLog.eventValue));
                        break;

                    case STRING:
                    case JSON_OBJECT:
                        // JSON_OBJECT values are stored as a JSON string, not parsed into a nested
                        // object.
                        jsonObject.addProperty(namedLog.eventName, String.valueOf(namedLog.eventValue));
                        break;

                    case BOOLEAN:
                        // Never throws: only "true" in any letter case gives true, and any other
                        // text gives false.
                        jsonObject.addProperty(namedLog.eventName, Boolean.valueOf(namedLog.eventValue));
                        break;

                    // Reached only for unregistered names; the entry is skipped and the loop goes
                    // on.
                    default:
                        LogModule.CoreSvc.error(TAG, "cannot convert trackerLogValue!!!");
                        break;
                }
            });
        } catch (Exception e) {
            LogModule.CoreSvc.error(TAG, "Fatal exception when converting values: " + e.getMessage());
        }

        return jsonObject;
    }

    /**
     * Linear search over eventNames by key, falling back to UNDEFINED when nothing matches.
     */
    private static LogValueType getDataTypeByEventName(String eventName) {
        return eventNames.stream()
                .filter(event -> event.name.equals(eventName))
                .findAny()
                .map(e -> e.dataType)
                .orElse(LogValueType.UNDEFINED);
    }

    /**
     * Returns a value that parses cleanly under the event's type in convertValues. For example,
     * LATITUDE gives "0", which becomes 0.0, and an unregistered name gives "".
     */
    public static String getDefaultValue(String eventName) {
        return eventNames.stream()
                .filter(event -> event.name.equals(eventName))
                .findAny()
                .map(e -> {
                    switch (e.dataType) {
                        case LONG:
                        case DOUBLE:
                        case INTEGER:
                            return "0";

                        case JSON_OBJECT:
                            return "{}";

                        case BOOLEAN:
                            return "false";

                        case STRING:
                        default:
                            return "";
                    }
                })
                .orElse("");
    }

    /**
     * Printing or concatenating a constant yields its key, e.g. "grpc-error-code" rather than
     * GRPC_ERROR_CODE.
     */
    @Override
    public String toString() {
        return name;
    }
}

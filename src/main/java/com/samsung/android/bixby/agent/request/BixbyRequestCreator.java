/*
 * Builds the protocol requests the agent sends to the cloud service, each through one call to
 * VivRequestCreator. Most methods wrap the resulting VivRequest in a BixbyRequest tagged with a
 * RequestType and an optional third value, such as a fetch id, conversation id or request id. MDE,
 * analytics and observations requests are returned unwrapped. Only createAppContextRequest has a
 * side effect: when the ConversationHintManager is active, it also forwards the app context event
 * to it.
 */
package com.samsung.android.bixby.agent.request;

import static com.samsung.android.bixby.agent.common.logging.LogModule.CoreSvc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.helpers.VivRequestUtils.SettingState;
import com.samsung.android.bixby.agent.hint.ConversationHintManager;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.viv.stream.VivRequestCreator;
import com.samsung.android.bixby.agent.api.VoiceServiceController.RecognitionMode;
import com.tellerix.protos.analytics.AnalyticsRequest;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.observation.ObservationsRequest;
import com.tellerix.protos.viv.FunctionFailure;
import com.tellerix.protos.viv.VivRequest;

import dagger.Lazy;

import java.util.List;

public class BixbyRequestCreator {
    private static final String TAG = "BixbyRequestCreator";

    private final VivRequestCreator requestFactory;
    /**
     * Resolved on first get through dagger's Lazy, so the hint manager is not obtained from the
     * graph until an app context request is built.
     */
    private final Lazy<ConversationHintManager> connectionProvider;

    public BixbyRequestCreator(VivRequestCreator requestFactory, Lazy<ConversationHintManager> connectionProvider) {
        this.requestFactory = requestFactory;
        this.connectionProvider = connectionProvider;
    }

    /**
     * Reorders its arguments for createVoiceRequest, which takes requestIdToCancel before text.
     * Callers must follow this method's parameter order, not the factory's.
     */
    private BixbyRequest createRequestEnvelope(String conversationId, Long timestamp, RequestType requestType, String requestId,
                                               boolean isFusionRequest, String text, Long requestIdToCancel, boolean restartRequest) {
        VivRequest request = requestFactory.createVoiceRequest(conversationId, timestamp, requestType, requestId, isFusionRequest, requestIdToCancel, text, restartRequest);
        // No third value is attached to the envelope.
        return new BixbyRequest(requestType, request, null);
    }

    private void sendAppContextEvent(VivRequest request) {

        // Nothing is forwarded while the hint manager is inactive.
        if (!connectionProvider.get().isActive()) {
            return;
        }

        // If the request's app context timeout event has a non-empty reason, the default
        // instance's AppContextEvent is forwarded instead of the request's own. TextUtils.isEmpty
        // also treats a null reason as empty.
        if (!TextUtils.isEmpty(request.getAppContextTimeoutEvent().getReason())) {
            connectionProvider.get().sendAppContext(VivRequest.getDefaultInstance().getAppContextEvent());
        } else {
            connectionProvider.get().sendAppContext(request.getAppContextEvent());
        }
    }

    public MdeRequest createTimeoutMdeRequest(long requestId) {
        return requestFactory.createMdeTimedRequest(requestId);
    }

    public BixbyRequest createNaturalLanguageRequest(String conversationId, String text) {
        VivRequest request = requestFactory.createUpdateRequest(conversationId, text);
        return new BixbyRequest(RequestType.NATURAL_LANGUAGE, request, null);
    }

    public BixbyRequest createLayoutRequest(String fetchId, String mode, List<String> ids) {
        VivRequest request = requestFactory.createLayoutRequest(mode, ids);
        // The fetch id is carried on the BixbyRequest, not inside the VivRequest.
        return new BixbyRequest(RequestType.LAYOUT, request, fetchId);
    }

    public BixbyRequest createSpeechEndRequest(boolean onDeviceRejected, String onDeviceHypothesis) {
        CoreSvc.info(TAG, "createSpeechEndRequest");
        VivRequest request = requestFactory.createSpeechEndRequest(onDeviceRejected, onDeviceHypothesis);
        return new BixbyRequest(RequestType.SPEECH_END, request, null);
    }

    public MdeRequest createMdeRequestById(long requestId) {
        return requestFactory.createMdeEvent(requestId);
    }

    public long getRequestTimestamp() {
        // Delegates to nextRequestId on the factory rather than reading a clock.
        return requestFactory.nextRequestId();
    }

    public BixbyRequest createAbortCapsuleExecutionRequest(String reason) {
        CoreSvc.info(TAG, "createAbortCapsuleExecutionRequest reason: " + reason);
        VivRequest request = requestFactory.createFailureRequest(reason);
        // BixbyGrpcStreamObserver.onCancel sends this on the open stream.
        return new BixbyRequest(RequestType.ABORT_CAPSULE_EXECUTION, request, null);
    }

    public BixbyRequest createIntentRequest(long requestId, String requestText, boolean isFusionRequest, Bundle extra, boolean isPtt, RecognitionMode recognitionMode) {
        // AsrRequestExecutor passes the audio encoder's name as requestText.
        VivRequest request = requestFactory.createExecutionRequest(requestId, requestText, isFusionRequest, extra, isPtt, recognitionMode);
        return new BixbyRequest(RequestType.INTENT, request, null);
    }

    public BixbyRequest createAttachExecutionRequest(long requestId, String utteranceId) {
        VivRequest request = requestFactory.createAttachExecutionRequest(requestId, utteranceId);
        return new BixbyRequest(RequestType.ATTACH_EXECUTION, request, null);
    }

    public BixbyRequest createAppListRequest() {
        VivRequest request = requestFactory.createCompanionAppListRequest();
        return new BixbyRequest(RequestType.APP_LIST, request, null);
    }

    public AnalyticsRequest createAnalyticsRequest(String userUtterance) {
        CoreSvc.info(TAG, "createForAnalyticsRequest");
        return requestFactory.createAnalyticsRequest(userUtterance);
    }

    public BixbyRequest createAppContextRequest(boolean iucEnabled, Context context) {
        CoreSvc.info(TAG, "createForAppContextSending");

        VivRequest request = requestFactory.createAppContext(iucEnabled, context);
        // The event is forwarded before the request is returned, so the hint manager receives it
        // even if the caller never sends the request.
        sendAppContextEvent(request);

        return new BixbyRequest(RequestType.APP_CONTEXT, request, null);
    }

    public BixbyRequest createIntentRequestForApp(String text, String conversationId, SettingState fieldState) {
        VivRequest request = requestFactory.createTextInputRequest(text, fieldState);
        // The conversation id is attached to the BixbyRequest rather than to the proto.
        return new BixbyRequest(RequestType.INTENT, request, conversationId);
    }

    public BixbyRequest createAutoCompleteRequest(String requestId, String text, String conversationId) {
        VivRequest request = requestFactory.createPairRequest(text, conversationId);
        // Here the third BixbyRequest value is the request id, while the conversation id goes into
        // the VivRequest.
        return new BixbyRequest(RequestType.AUTO_COMPLETE, request, requestId);
    }

    public BixbyRequest createBackgroundRequest(String title, String requestId, long timestamp) {
        // Built with the KEEP_SYSTEM setting and the caller's timestamp.
        VivRequest request = requestFactory.createUserInputRequestAt(
                title, RequestType.BACKGROUND, requestId, SettingState.KEEP_SYSTEM, timestamp);
        return new BixbyRequest(RequestType.BACKGROUND, request, null);
    }

    public BixbyRequest createDecisionRequest(String title) {
        VivRequest request = requestFactory.createClientRequest(title);
        return new BixbyRequest(RequestType.DECISION, request, null);
    }

    public BixbyRequest createDetailsRequest(String conversationId, String capsuleId, String detailsIndex) {
        // detailsIndex must be a decimal long. For example, "3" becomes 3L, while null or
        // non-numeric text throws NumberFormatException before any request is built.
        VivRequest request = requestFactory.createMessageRequest(conversationId, capsuleId, Long.parseLong(detailsIndex));
        return new BixbyRequest(RequestType.DETAILS, request, null);
    }

    public BixbyRequest createIntentRequestWithIds(boolean isFusionRequest, String text, Long requestId, Long parentId, boolean isRestart) {
        // The Long requestId fills the timestamp slot and parentId the cancel slot, with an empty
        // request id string and no conversation id. Example: requestId 42 and parentId 7 give
        // timestamp 42 and requestIdToCancel 7.
        return createRequestEnvelope(null, requestId, RequestType.INTENT, "", isFusionRequest, text, parentId, isRestart);
    }

    public BixbyRequest createFunctionResponseRequest(RequestType requestType, String functionName, String serializedData, FunctionFailure failure) {
        CoreSvc.info(TAG, "createForFunctionResponse");
        // Unlike the other builders, the request type comes from the caller rather than being
        // fixed.
        VivRequest request = requestFactory.createFunctionFailureRequest(functionName, serializedData, failure);
        return new BixbyRequest(requestType, request, null);
    }

    public BixbyRequest createIntentRequestFromProto(VivRequest.IntentRequest intentRequest, boolean isFusionRequest) {
        VivRequest request = requestFactory.createIntentRequest(intentRequest, isFusionRequest);
        return new BixbyRequest(RequestType.INTENT, request, null);
    }

    public BixbyRequest createDefaultIntentRequest(String requestText, String conversationId) {
        // Same as createIntentRequestWithPolicy with KEEP_SYSTEM.
        return createIntentRequestWithPolicy(requestText, conversationId, SettingState.KEEP_SYSTEM);
    }

    public BixbyRequest createIntentRequestWithPolicy(String requestText, String conversationId, SettingState state) {
        VivRequest request = requestFactory.createUserInputRequest(requestText, RequestType.INTENT, conversationId, state);
        return new BixbyRequest(RequestType.INTENT, request, null);
    }

    public BixbyRequest createBackgroundRequestWithSession(String conversationId, String text, boolean isFusionRequest,
                                                           String requestId, Long turnIndex) {
        // Uses a fixed timestamp of 0 and restartRequest false, and turnIndex fills the cancel
        // slot.
        return createRequestEnvelope(conversationId, 0L, RequestType.BACKGROUND, text, isFusionRequest, requestId, turnIndex, false);
    }

    public BixbyRequest createIntentRequestWithSession(String requestId, boolean isFusionRequest, String text, Long conversationIndex, Long turnIndex) {
        // conversationIndex fills the timestamp slot and turnIndex the cancel slot. No
        // conversation id is set.
        return createRequestEnvelope(null, conversationIndex, RequestType.INTENT, requestId, isFusionRequest, text, turnIndex, false);
    }

    public ObservationsRequest createObservationsRequest(List<String> connectedDeviceNames) {
        CoreSvc.info(TAG, "createForObservationsRequest");
        return requestFactory.createObservationsRequest(connectedDeviceNames);
    }

    public BixbyRequest createIntentRequestWithArgs(String sixtree, String capsuleContext) {
        VivRequest request = requestFactory.createRefreshRequest(sixtree, capsuleContext);
        return new BixbyRequest(RequestType.INTENT, request, null);
    }

    public BixbyRequest createSystemIntentRequest(String appId, String utteranceId) {
        // Uses KEEP_SYSTEM and a fixed 0L last argument.
        VivRequest request = requestFactory.createUserRequest(appId, RequestType.INTENT, utteranceId, SettingState.KEEP_SYSTEM, 0L);
        return new BixbyRequest(RequestType.INTENT, request, null);
    }

    public BixbyRequest createIntentRequestFromVivRequest(VivRequest request, String conversationId) {
        // Wraps a prebuilt VivRequest unchanged, without calling the factory.
        return new BixbyRequest(RequestType.INTENT, request, conversationId);
    }

    public BixbyRequest createDeferredMetaRequest() {
        VivRequest request = requestFactory.createGeoPositionRequest();
        return new BixbyRequest(RequestType.DEFERRED_META, request, null);
    }

    /**
     * The three MDE builders map to differently named factory methods: status to the session
     * request, feedback to the start request and update to the stop request.
     */
    public MdeRequest createMdeStatusRequest() {
        return requestFactory.createMdeSessionRequest();
    }

    public MdeRequest createMdeFeedbackRequest() {
        return requestFactory.createMdeStartRequest();
    }

    public MdeRequest createMdeUpdateRequest() {
        return requestFactory.createMdeStopRequest();
    }
}

/*
 * Builds outgoing server requests by handing proto construction to VivRequestCreator and wrapping
 * each VivRequest in a BixbyRequest tagged with a RequestType. The third wrapper argument carries
 * an id only for the Viv, async intent, auto-complete and layout builders. The rest pass null, and
 * any id they take goes into the proto builder instead. Observation, analytics and MDE requests
 * are returned as raw protos with no wrapper. Beyond the shared VivRequestCreator the class keeps
 * no state, so its methods have no required call order.
 */
package com.samsung.android.bixby.agent.connection;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.data.RequestType;
import com.samsung.android.bixby.agent.connection.grpc.VivRequestCreator;
import com.samsung.android.bixby.agent.helpers.VivRequestHelper;
import com.tellerix.protos.analytics.AnalyticsRequest;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.observation.ObservationsRequest;
import com.tellerix.protos.viv.FunctionFailure;
import com.tellerix.protos.viv.VivRequest;

import java.util.List;

public class BixbyRequestCreator {

    /**
     * Single builder that every method delegates proto construction to.
     */
    public final VivRequestCreator vivRequestCreator;

    public BixbyRequestCreator(VivRequestCreator vivRequestCreator) {
        this.vivRequestCreator = vivRequestCreator;
    }

    /**
     * Defaults the overload mode to KEEP_SYSTEM; the request id is given to the proto builder, not
     * the wrapper.
     */
    public BixbyRequest createForIntentRequest(String text, String requestId) {
        return createForIntentRequest(text, requestId, VivRequestHelper.EOverloadHefMode.KEEP_SYSTEM);
    }

    public BixbyRequest createForIntentRequest(String text, String requestId,
                                               VivRequestHelper.EOverloadHefMode overloadHefMode) {
        VivRequest vivRequest = vivRequestCreator.createIntentRequest(text, RequestType.INTENT,
            requestId, overloadHefMode);
        return new BixbyRequest(RequestType.INTENT, vivRequest, null);
    }

    /**
     * Same path as a foreground intent but tagged BACKGROUND and given a timeout: 5000 passes a
     * five-second limit to the builder.
     */
    public BixbyRequest createForBackgroundIntentRequest(
            String taskString, String requestId, long timeoutMillis) {
        VivRequest vivRequest = vivRequestCreator.createIntentRequest(
                taskString, RequestType.BACKGROUND,
                requestId, VivRequestHelper.EOverloadHefMode.KEEP_SYSTEM, timeoutMillis);
        return new BixbyRequest(RequestType.BACKGROUND, vivRequest, null);
    }

    /**
     * Wraps an already built IntentRequest; no id is passed to either the builder or the wrapper.
     */
    public BixbyRequest createForIntentRequest(VivRequest.IntentRequest intentRequest) {
        VivRequest vivRequest = vivRequestCreator.createVivRequest(intentRequest);
        return new BixbyRequest(RequestType.INTENT, vivRequest, null);
    }

    /**
     * Uses a finished VivRequest unchanged and keeps the id only on the wrapper, always typed
     * INTENT.
     */
    public BixbyRequest createForVivRequest(VivRequest vivRequest, String requestId) {
        return new BixbyRequest(RequestType.INTENT, vivRequest, requestId);
    }

    /**
     * The async proto is built from text and mode alone; the request id is kept on the wrapper
     * instead.
     */
    public BixbyRequest createForAsyncIntentRequest(String text, String requestId,
                                                    VivRequestHelper.EOverloadHefMode hefMode) {
        VivRequest asyncRequest = vivRequestCreator.createAsyncVivRequest(text, hefMode);
        return new BixbyRequest(RequestType.INTENT, asyncRequest, requestId);
    }

    /**
     * Gathers app context synchronously, so the calling thread waits until the fetch returns; onFg
     * and context are passed through unchanged.
     */
    public BixbyRequest createForAppContextSending(boolean onFg, Context context) {
        Log.CoreSvc.i(TAG, "createForAppContextSending");
        VivRequest vivRequest =
            NativeAppContextHelper.fetchAppContextSync(vivRequestCreator, onFg, context);
        return new BixbyRequest(RequestType.APP_CONTEXT, vivRequest, null);
    }

    /**
     * params must be a decimal long: "42" becomes 42L. Non-numeric, out-of-range or null text
     * throws NumberFormatException before any request is built.
     */
    public BixbyRequest createForDetailsRequest(String capsuleId, String action, String params) {
        VivRequest vivRequest = vivRequestCreator.createDetailsVivRequest(
                capsuleId, action, Long.parseLong(params));
        return new BixbyRequest(RequestType.DETAILS, vivRequest, null);
    }

    /**
     * Without a capsule id the NL request is typed INTENT; the overload that takes a capsule id
     * types it BACKGROUND.
     */
    public BixbyRequest createForNlRequest(String query, boolean finalState, String taskId,
                                           Long messageIndex) {
        return createNlRequest(null, RequestType.INTENT, query, finalState, taskId, messageIndex);
    }

    public BixbyRequest createForNlRequest(String capsuleId, String query, boolean finalState,
                                           String taskId, Long messageIndex) {
        return createNlRequest(
            capsuleId, RequestType.BACKGROUND, query, finalState, taskId, messageIndex);
    }

    /**
     * The builder takes messageIndex before taskId, the reverse of this method's parameter order.
     * The same type goes to both the proto and the wrapper.
     */
    public final BixbyRequest createNlRequest(String capsuleId, RequestType requestType, String query,
                                         boolean finalState, String taskId, Long messageIndex) {
        VivRequest vivRequest = vivRequestCreator.createNlVivRequest(
                capsuleId, requestType, query, finalState, messageIndex, taskId);
        return new BixbyRequest(requestType, vivRequest, null);
    }

    /**
     * Always typed FUNCTION_RESPONSE; the next overload builds the same proto but lets the caller
     * choose the type.
     */
    public BixbyRequest createForFunctionResponse(String scopedName,
                                                  String functionName,
                                                  FunctionFailure functionFailure) {
        Log.CoreSvc.i(TAG, "createForFunctionResponse");

        VivRequest vivRequest = vivRequestCreator.createFunctionResponse(scopedName,
            functionName, functionFailure);
        return new BixbyRequest(RequestType.FUNCTION_RESPONSE, vivRequest, null);
    }

    public BixbyRequest createForFunctionResponse(RequestType requestType,
                                                  String scopedName,
                                                  String functionName,
                                                  FunctionFailure functionFailure) {
        Log.CoreSvc.i(TAG, "createForFunctionResponse");

        VivRequest vivRequest = vivRequestCreator.createFunctionResponse(scopedName,
            functionName, functionFailure);
        return new BixbyRequest(requestType, vivRequest, null);
    }

    /**
     * Returned without a BixbyRequest wrapper, unlike the VivRequest builders.
     */
    public ObservationsRequest createForObservationsRequest(List<String> payloads) {
        Log.CoreSvc.i(TAG, "createForObservationsRequest");

        return vivRequestCreator.createObservationsRequest(payloads);
    }

    public AnalyticsRequest createForAnalyticsRequest(String payload) {
        Log.CoreSvc.i(TAG, "createForAnalyticsRequest");

        return vivRequestCreator.createAnalyticsRequest(payload);
    }

    /**
     * MDE requests are likewise unwrapped. The counter overloads below pass their value straight
     * to the builder.
     */
    public MdeRequest createMdeUnlinkRequest() {
        return vivRequestCreator.createMdeUnlinkRequest();
    }

    public MdeRequest createMdeMicOpenRequest() {
        return vivRequestCreator.createMdeMicOpenRequest();
    }

    public MdeRequest createMdeMicClosedRequest() {
        return vivRequestCreator.createMdeMicClosedRequest();
    }

    public MdeRequest createMdeUserBackNavigationRequest(long counter) {
        return vivRequestCreator.createMdeUserBackNavigationRequest(counter);
    }

    public MdeRequest createTimeoutResetRequest(long counter) {
        return vivRequestCreator.createTimeoutResetRequest(counter);
    }

    public BixbyRequest createForDecisionRequest(String decisionRequest) {
        VivRequest vivRequest = vivRequestCreator.createDecisionVivRequest(decisionRequest);
        return new BixbyRequest(RequestType.DECISION, vivRequest, null);
    }

    /**
     * Refresh requests carry the INTENT type rather than one of their own, and no id is set on the
     * wrapper.
     */
    public BixbyRequest createForRefreshRequest(String requestId, String refreshRequest) {
        VivRequest vivRequest = vivRequestCreator.createRefreshVivRequest(requestId, refreshRequest);
        return new BixbyRequest(RequestType.INTENT, vivRequest, null);
    }

    /**
     * taskId is stored only on the wrapper; the proto is built from the query and capsule id
     * alone.
     */
    public BixbyRequest createForAutoCompleteRequest(String taskId, String query, String capsuleId) {
        VivRequest autoCompleteRequest =
            vivRequestCreator.createAutoCompleteVivRequest(query, capsuleId);
        return new BixbyRequest(RequestType.AUTO_COMPLETE, autoCompleteRequest, taskId);
    }

    /**
     * taskId goes only on the wrapper; the proto gets the utId and element ids.
     */
    public BixbyRequest createRendererLayoutRequest(String taskId, String utId,
                                                    List<String> elemIds) {
        VivRequest vivRequest = vivRequestCreator.createRendererLayoutVivRequest(utId, elemIds);
        return new BixbyRequest(RequestType.LAYOUT, vivRequest, taskId);
    }

    /**
     * ASR setup requests are typed INTENT, the only type that
     * AsrRequestExecutor.sendAsrMetaRequest accepts.
     */
    public BixbyRequest createAsrRequest(String asrReqContext, boolean contextFetch,
                                         Bundle appData) {
        VivRequest asrVivRequest =
            vivRequestCreator.createAsrVivRequest(asrReqContext, contextFetch, appData);
        return new BixbyRequest(RequestType.INTENT, asrVivRequest, null);
    }

    /**
     * Used by the stream observer on an explicit cancel, which adds its own suffix to the reason
     * first.
     */
    public BixbyRequest createAbortCapsuleExecutionRequest(String reason) {
        Log.CoreSvc.i(TAG, "createAbortCapsuleExecutionRequest");
        VivRequest abortCapsuleExecutionRequest =
            vivRequestCreator.createAbortCapsuleExecutionVivRequest(reason);
        return new BixbyRequest(RequestType.ABORT_CAPSULE_EXECUTION, abortCapsuleExecutionRequest,
            null);
    }

    /**
     * AsrRequestExecutor passes its session id as asrQueryId.
     */
    public BixbyRequest createSpeechEndRequest(boolean isEpdDetected, String asrQueryId) {
        Log.CoreSvc.i(TAG, "createSpeechEndRequest");
        VivRequest speechEndRequest =
            vivRequestCreator.createSpeechEndVivRequest(isEpdDetected, asrQueryId);
        return new BixbyRequest(RequestType.SPEECH_END, speechEndRequest, null);
    }

    /**
     * Takes no input and is typed DEFERRED_META rather than INTENT.
     */
    public BixbyRequest createGeoPositionRequest() {
        VivRequest vivRequest = vivRequestCreator.createGeoPostionVivRequest();
        return new BixbyRequest(RequestType.DEFERRED_META, vivRequest, null);
    }

    /**
     * Takes no input and is typed APP_LIST.
     */
    public BixbyRequest createCompanionAppListRequest() {
        VivRequest vivRequest = vivRequestCreator.createCompanionAppListVivRequest();
        return new BixbyRequest(RequestType.APP_LIST, vivRequest, null);
    }

    private static final String TAG = "BixbyRequestCreator";
}

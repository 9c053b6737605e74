/*
 * Builds the request-execution parts of the agent: the callback that inspects on-device Viv
 * responses, the cloud ASR client, the cloud and on-device NL request senders, the on-device ASR
 * executors, and the handlers that route responses to a ResponseDispatcher. The package-private
 * methods construct collaborators, and several take each other's products as parameters. For
 * example, createCompositeResolver combines the two on-device executors that createSpeechEndpoint
 * and createPipelineProcessor return. The ResponseCallback from createVivResponseInterceptor is
 * the type that createRequestExecutor and createResponseHandler pair with a dispatcher. Many
 * dependencies arrive as Lazy, so they are resolved only when a lambda or collaborator asks for
 * them.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.audio2.AudioEncoder;
import com.samsung.android.bixby.agent.audio.codec.CodecFactory;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.coreservice.lifecycle.EventSender;
import com.samsung.android.bixby.agent.coreservice.lifecycle.NlEpdManager;
import com.samsung.android.bixby.agent.helpers.VivGrpcHelper;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.ondevice.CloudResponseHandler;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.OnDeviceConnectionFactory;
import com.samsung.android.bixby.agent.ondevice.OnDeviceContext;
import com.samsung.android.bixby.agent.ondevice.OnDeviceErrorListener;
import com.samsung.android.bixby.agent.ondevice.OnDeviceResponseHandler;
import com.samsung.android.bixby.agent.ondevice.ResponseCallback;
import com.samsung.android.bixby.agent.ondevice2.OfflineOnDeviceRequestExecutor;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrRequestExecutor;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrResultHandler;
import com.samsung.android.bixby.agent.ondevice.stream.OnDeviceEndpointSupplier;
import com.samsung.android.bixby.agent.ondevice.stream.OnDeviceNlRequestExecutor;
import com.samsung.android.bixby.agent.ondevice.tts.OnDeviceTtsEvent;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.request.AsrRequestExecutor;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.BixbyRequestExecutor;
import com.samsung.android.bixby.agent.request.CloudClient;
import com.samsung.android.bixby.agent.request.CloudRequestSender;
import com.samsung.android.bixby.agent.request.CloudService;
import com.samsung.android.bixby.agent.request.OnSendRequestListener;
import com.samsung.android.bixby.agent.request.ResultCallback;
import com.samsung.android.bixby.agent.provider.CesErrorHandler;
import com.samsung.android.bixby.agent.viv.stream.ResponseDispatcher;
import com.samsung.android.bixby.agent.viv.stream.VivRequestContext;
import com.samsung.android.bixby.agent.error.ErrorResponse;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tts.AbstractTtsEvent;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.Lazy;

import java.util.Optional;

import com.tellerix.protos.viv.CapsuleExecutionInterrupted;
import com.tellerix.protos.viv.CapsuleExecutionStarting;
import com.tellerix.protos.viv.VivResponse;

/**
 * Has no state of its own; every method returns a new object, and the only shared value is TAG.
 */
public class RequestExecutorModule {
    /**
     * Returns a callback taking a VivResponse and a numeric appEnvOnDevice; it only records state,
     * logs and emits TTS events, returning nothing.
     */
    ResponseCallback createVivResponseInterceptor(Context appContext,
                                                  ExtendedVoiceServiceController settings,
                                                  OnDeviceCesConnection connection,
                                                  Lazy<SummaryReporter> summaryReporter,
                                                  Lazy<EventSender> eventSender,
                                                  AbstractTtsEvent.EnabledProvider enabledProvider) {
        return (response, appEnvOnDevice) -> {
            LogModule.CoreSvc.info(TAG, "intercept: " + response.getTypeCase() + ", prevEnv: " + appEnvOnDevice);
            // Only 0 counts as the open app environment; any non-zero value skips the history
            // capsule update, prompt, toasts and TTS, while execution info, display text and the
            // result lock are still recorded.
            boolean isAppEnvOpen = appEnvOnDevice == 0;
            // Taken once per response and shared by the capsule branches and the lock-in branch.
            OnDeviceContext onDeviceContext = connection.getOnDeviceContext();

            // Both if-chains test the same type case, and the capsule types of the first chain
            // differ from those of the second, so at most one branch runs per response; other
            // types are only logged.
            if (response.getTypeCase() == VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING) { // goalStarting info
                CapsuleExecutionStarting startPacket = response.getCapsuleExecutionStarting();
                String goalName = startPacket.getExecutionScope().getCapsuleId();
                String signalId = startPacket.getExecutionScope().getGoalSignal();
                String conversationId = ConversationSession.getInstance().getConversationId();
                // Stores appEnvOnDevice as given, so the on-device context keeps the raw value
                // rather than just the open flag; the capsule id is passed as goalName.
                onDeviceContext.setExecutionInfo(appEnvOnDevice, signalId, goalName, conversationId);

                if(isAppEnvOpen) {
                    String displayName = startPacket.getExecutionScope().getDisplayName();
                    ConversationSession.getInstance().getHistory().updateCapsule(goalName, displayName);
                }

                // setGoalEvent runs for every start packet regardless of environment, after the
                // optional history update.
                EventSender eventSenderInstance = eventSender.get();
                eventSenderInstance.setGoalEvent(startPacket.getExecutionScope());
            } else if(response.getTypeCase() == VivResponse.TypeCase.CAPSULEEXECUTIONINTERRUPTED) { // goal interrupt message
                CapsuleExecutionInterrupted interruptMessage = response.getCapsuleExecutionInterrupted();
                // Prompt and toast happen only in the open environment; sendGoalInfoDelayed below
                // runs either way.
                if(isAppEnvOpen){
                    onDeviceContext.setPrompt(interruptMessage.getIsPrompt());
                    onDeviceContext.printToast(appContext);
                }
                EventSender eventSenderInstance = eventSender.get();
                eventSenderInstance.sendGoalInfoDelayed();
            } else if(response.getTypeCase() == VivResponse.TypeCase.CAPSULEREQUESTFINISHED) { // goal finished message
                if(isAppEnvOpen){
                    onDeviceContext.printToast(appContext);
                }
                EventSender eventSenderInstance = eventSender.get();
                eventSenderInstance.sendGoalInfoDelayed();
            }

            if (response.getTypeCase() == VivResponse.TypeCase.MESSAGE) {
                if (response.getMessage().hasText()) {
                    // History gets the display text even when the environment is not open or the
                    // message is temporary; only speaking is gated.
                    String message = response.getMessage().getText().getDisplay();
                    ConversationSession.getInstance().getHistory().updateDisplayText(message);
                    String speechMessage = response.getMessage().getText().getSpeech();
                    // Temporary messages are never spoken; for example, a non-temporary message
                    // with appEnvOnDevice 0 and speech "Done" yields one OnDeviceTtsEvent, while
                    // the same message with appEnvOnDevice 1 only updates history.
                    if (isAppEnvOpen && !response.getMessage().getTemporary()) {
                        // TextUtils.isEmpty treats null and "" alike, so a missing speech field
                        // only logs a warning.
                        if(!TextUtils.isEmpty(speechMessage)) {
                            // Each event carries the controller's current request id and input
                            // method, read when the response arrives, plus the Lazy summary
                            // reporter and the enabled provider.
                            OnDeviceTtsEvent event = new OnDeviceTtsEvent(settings.getRequestId(),
                                    response.getMessage().getText().getSpeech(),
                                    settings.getInputMethod(), summaryReporter, enabledProvider);
                            // The event goes to the controller's result handler as looked up now,
                            // not to one captured when the callback was built.
                            settings.getResultHandler().onEvent(event);
                        } else {
                            LogModule.CoreSvc.warn(TAG, "empty speechMessage in message event from ondevice");
                        }
                    }
                }
            } else if (response.getTypeCase() == VivResponse.TypeCase.UNLOCK) {
                // Unlock and app-launch responses speak only in the open environment and, unlike
                // messages, leave history untouched.
                if (isAppEnvOpen) {
                    String speechMessage = response.getUnlock().getText().getSpeech();
                    if(!TextUtils.isEmpty(speechMessage)) {
                        long requestId = settings.getRequestId();
                        OnDeviceTtsEvent event = new OnDeviceTtsEvent(requestId,
                                speechMessage, settings.getInputMethod(),
                                summaryReporter, enabledProvider);
                        settings.getResultHandler().onEvent(event);
                    } else {
                        LogModule.CoreSvc.warn(TAG, "empty speechMessage in unlock event from ondevice ");
                    }
                }
            } else if (response.getTypeCase() == VivResponse.TypeCase.CAPSULELOCKIN) {
                // Lock-in sets the result lock in every environment, and nothing in this callback
                // sets it back to false.
                onDeviceContext.setResultLock(true);
            } else if (response.getTypeCase() == VivResponse.TypeCase.APPLAUNCH){
                if (isAppEnvOpen) {
                    String speechMessage = response.getAppLaunch().getText().getSpeech();
                    if(!TextUtils.isEmpty(speechMessage)) {
                        OnDeviceTtsEvent event = new OnDeviceTtsEvent(settings.getRequestId(),
                                speechMessage, settings.getInputMethod(), summaryReporter, enabledProvider);
                        settings.getResultHandler().onEvent(event);
                    } else {
                        LogModule.CoreSvc.warn(TAG, "empty speechMessage in applaunch event from ondevice");
                    }
                }
            }
        };
    }

    /**
     * Reads the configured speech codec from a fresh BixbyConfigPreferences on every call, so a
     * codec change applies to the next client built.
     */
    CloudClient createSpeechRecognizer(BixbyRequestCreator requestCreator,
                                       CloudRequestSender cloudRequestSender) {
        BixbyConfigPreferences preferences = new BixbyConfigPreferences();
        AudioEncoder encoder;
        String codecName = preferences.getSpeechCodec();
        // fall back to OPUS when no codec is configured
        if(!TextUtils.isEmpty(codecName)){
            // Any non-empty name goes to CodecFactory as is; this method does not check it.
            encoder = CodecFactory.create(codecName);
        } else {
            encoder = CodecFactory.create("OPUS");
        }
        // The listener logs the speech_end latency event with "rejected" when its flag is true and
        // "accepted" otherwise; for example, false logs request, server, accepted.
        return new AsrRequestExecutor(requestCreator, cloudRequestSender, encoder,
                rejected -> LatencyLogger.logEvent(
                    "CloudAsrRequestExecutor",
                    "speech_end",
                    "request", "server",
                    rejected?"rejected":"accepted"
            ));
    }

    /**
     * Wraps the cloud response handler, request creator, lazily resolved CloudService and
     * listeners into a BixbyRequestExecutor, returned as a CloudRequestSender.
     */
    CloudRequestSender createOnDeviceExecutor(Context context,
                                              CloudResponseHandler responseHandler,
                                              BixbyRequestCreator requestCreator,
                                              Lazy<CloudService> serviceProvider,
                                              OnSendRequestListener sendRequestListener,
                                              ResultCallback callback,
                                              ExtendedVoiceServiceController controller,
                                              NlEpdManager nlEpdManager) {
        // The supplier defers forEachAgentListener(AgentListener::onPause) until the executor invokes
        // it, so the current listener is used rather than the one present at construction.
        return new BixbyRequestExecutor(context, responseHandler,
                requestCreator, serviceProvider, sendRequestListener, callback,
                () -> controller.forEachAgentListener(AgentListener::onPause),
                nlEpdManager);
    }

    /**
     * Pairs the dispatcher with a callback, such as the one from createVivResponseInterceptor, for
     * cloud responses; createResponseHandler builds the on-device counterpart from the same two
     * types.
     */
    CloudResponseHandler createRequestExecutor(ResponseDispatcher responseDispatcher,
                                               ResponseCallback responseCallback) {
        return new CloudResponseHandler(responseDispatcher, responseCallback);
    }

    /**
     * Returns the offline on-device executor, passing the ASR result handler before the request
     * creator and sender, an order that differs from this method's parameters.
     */
    OfflineOnDeviceRequestExecutor createSpeechEndpoint(OnDeviceCesConnection connection,
                                                        CloudRequestSender cloudRequestSender,
                                                        OnDeviceAsrResultHandler onDeviceAsrResultHandler,
                                                        BixbyRequestCreator requestCreator,
                                                        OnSendRequestListener sendRequestListener,
                                                        VivRequestContext.ProfileSource profileSource) {
        return new OfflineOnDeviceRequestExecutor(connection, onDeviceAsrResultHandler,
                requestCreator, cloudRequestSender, sendRequestListener, profileSource);
    }

    /**
     * OnDeviceEndpointSupplier receives cloud first and local second, the reverse of this method's
     * parameter order; both stay Lazy, so neither executor is built here.
     */
    OnDeviceEndpointSupplier createCompositeResolver(Lazy<OnDeviceAsrRequestExecutor> local,
                                                     Lazy<OfflineOnDeviceRequestExecutor> cloud) {
        return new OnDeviceEndpointSupplier(cloud, local);
    }

    /**
     * Builds the on-device ASR executor with a lookup from a Bixby request id to the lock of the
     * matching history item.
     */
    OnDeviceAsrRequestExecutor createPipelineProcessor(OnDeviceCesConnection connection,
                                                       CloudClient cloudClient,
                                                       CloudRequestSender cloudRequestSender,
                                                       OnDeviceAsrResultHandler onDeviceAsrResultHandler,
                                                       BixbyRequestCreator requestCreator,
                                                       BixbyHistory history) {
        // The lookup yields null when getByBixbyRequest returns null or the item's getLock returns
        // null; Optional.map turns a null result into an empty Optional, so the chain ends at
        // orElse(null) instead of throwing.
        return new OnDeviceAsrRequestExecutor(connection, cloudClient,
                cloudRequestSender, onDeviceAsrResultHandler, requestCreator,
                (bixbyRequestId) -> Optional.of(history).map(h -> history.getByBixbyRequest(bixbyRequestId)).map(HistoryItem::getLock).orElse(null)
        );
    }

    /**
     * Gives the result handler Lazy access to the quick-command decision handler and delegator, so
     * this method resolves neither.
     */
    OnDeviceAsrResultHandler createSummaryRepository(Context context,
                                                     OnDeviceEndpointSupplier endpointSupplier,
                                                     Lazy<QuickCommandDecisionHandler> resultHandler,
                                                     Lazy<QuickCommandDelegator> delegator) {
        return new OnDeviceAsrResultHandler(context, endpointSupplier, resultHandler, delegator);
    }

    /**
     * Returns a listener that reports a gRPC failure and then cancels the cloud client.
     */
    OnDeviceErrorListener createErrorHandler(Lazy<CloudClient> clientProvider) {
        return throwable -> {
            io.grpc.Status.Code status = VivGrpcHelper.getErrorStatus(throwable);
            String description = VivGrpcHelper.getErrorMessage(throwable);
            // A missing status code is reported as 0; for example, a throwable without a gRPC
            // status still reaches handleError with statusValue 0 when its trailers parse.
            int statusValue = status != null ? status.value() : 0;
            ErrorResponse errorResponse = VivGrpcHelper.parseTrailers(throwable);
            // Reporting happens only when the trailers yield an ErrorResponse, whose errorCode is
            // converted by parseErrorCode before being passed on.
            if(errorResponse != null) {
                CesErrorHandler.handleError(throwable, errorResponse, description,
                        VivGrpcHelper.parseErrorCode(errorResponse.errorCode), statusValue, false);
            }
            // The cloud client is resolved only when an error arrives, and cancel runs whether or
            // not an ErrorResponse was parsed.
            CloudClient cloudClient = clientProvider.get();
            cloudClient.cancel("OnDevice Error");
        };
    }

    /**
     * Returns the on-device NL executor as a CloudRequestSender; its error listener has the type
     * createErrorHandler returns, and the summary reporter and connection factory stay Lazy.
     */
    CloudRequestSender createSummaryExecutor(Lazy<SummaryReporter> summaryReporter,
                                             OnDeviceResponseHandler responseHandler,
                                             BixbyRequestCreator requestCreator,
                                             Lazy<OnDeviceConnectionFactory> connectionProvider,
                                             OnDeviceErrorListener errorHandler,
                                             OnSendRequestListener sendRequestListener,
                                             ResultCallback callback) {
        return new OnDeviceNlRequestExecutor(summaryReporter, responseHandler, requestCreator,
                connectionProvider, errorHandler, sendRequestListener,
                callback);
    }

    /**
     * On-device counterpart of createRequestExecutor: the same dispatcher and callback types
     * wrapped in an OnDeviceResponseHandler.
     */
    OnDeviceResponseHandler createResponseHandler(ResponseDispatcher responseDispatcher,
                                                  ResponseCallback responseCallback) {
        return new OnDeviceResponseHandler(responseDispatcher, responseCallback);
    }

    /**
     * Log tag for the interceptor's info and warning lines; no other method here uses LogModule.
     */
    private static final String TAG = "VivResponseInterceptor";
}

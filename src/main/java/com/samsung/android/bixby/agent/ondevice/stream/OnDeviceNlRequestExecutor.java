/*
 * Implements CloudRequestSender over on-device NL sessions from OnDeviceConnectionFactory.
 * sendRequest(request) builds a fresh BixbyOnDeviceNlStreamObserver and goes through
 * sendWithCallbacks. That method opens a session, records it as currentStream, tags it with an
 * endpoint description and dispatches the request. BACKGROUND requests open a session keyed by
 * request id and store it in the caller's table, so later sendWithHeaders calls can reuse it.
 * Other request types wrap the observer in OnDeviceNlStreamObserverImpl. Within this class, every
 * request is sent through dispatchAction.
 */
package com.samsung.android.bixby.agent.ondevice.stream;

import android.os.Build;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.ondevice.OnDeviceConnectionFactory;
import com.samsung.android.bixby.agent.ondevice.OnDeviceErrorListener;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.util.mockserver.VivDataCaptureHelper;
import com.samsung.android.bixby.agent.request.AsrRequestHolder;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.CloudRequestSender;
import com.samsung.android.bixby.agent.request.OnSendRequestListener;
import com.samsung.android.bixby.agent.request.ResultCallback;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.viv.stream.ExecutionListener;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.viv.stream.ResponseHandler;
import com.samsung.android.bixby.agent.viv.stream.VivResponseObserver;
import com.tellerix.protos.analytics.AnalyticsRequest;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.observation.ObservationsRequest;

import dagger.Lazy;

import java.util.HashMap;
import java.util.function.Supplier;

/**
 * Sends Bixby requests over on-device NL streams; MDE, analytics, observation and ASR requests are not supported.
 */
public class OnDeviceNlRequestExecutor implements CloudRequestSender {
    private static final String CLASSTAG = "OnDeviceNlRequestExecutor";

    private final ResponseHandler channel;
    /**
     * Builds a new observer bound to the router and completion callback each time it is called;
     * only sendRequest(BixbyRequest) uses it.
     */
    private final Supplier<BixbyOnDeviceNlStreamObserver> observerSupplier;
    private final OnDeviceErrorListener requestFactory;
    private final OnSendRequestListener actionProcessor;
    private final Lazy<OnDeviceConnectionFactory> endpointProvider;
    private final Lazy<SummaryReporter> summaryProvider;
    /**
     * Holds the last stream opened successfully by sendWithCallbacks. It is not cleared when that
     * stream ends, and sends on existing streams do not change it.
     */
    private OnDeviceNlStream currentStream;

    public OnDeviceNlRequestExecutor(Lazy<SummaryReporter> summaryProvider, ResponseHandler channel, BixbyRequestCreator router,
                                     Lazy<OnDeviceConnectionFactory> endpointProvider, OnDeviceErrorListener requestFactory,
                                     OnSendRequestListener actionProcessor, ResultCallback completionNotifier) {
        this.summaryProvider = summaryProvider;
        this.channel = channel;
        this.endpointProvider = endpointProvider;
        this.requestFactory = requestFactory;
        this.actionProcessor = actionProcessor;
        // router and completionNotifier are captured only inside this lambda and are not kept as
        // fields.
        this.observerSupplier = () -> new BixbyOnDeviceNlStreamObserver(router, completionNotifier);
    }

    private String describeEndpoint(OnDeviceConnectionFactory endpoint) {
        // createEndpoint is called on every use, so each session token reflects the factory's
        // endpoint when the token is set.
        return "OnDeviceService.endpoint == " + endpoint.createEndpoint();
    }

    private void dispatchAction(GrpcStream stream, BixbyRequest request) {
        // The listed types skip the action processor but are still sent below. Every other type
        // goes to onSendRequest first, before the send.
        switch (request.getType()) {
            case APP_CONTEXT:
            case FUNCTION_RESPONSE:
            case ABORT_CAPSULE_EXECUTION:
            case BACKGROUND:
            case SPEECH_END:
            case DEFERRED_META:
            case APP_LIST:
                // do nothing
                break;
            default:
                actionProcessor.onSendRequest(request, stream);
        }
        // The send result only gates debug capture; dispatchAction returns nothing, so callers
        // cannot see a failed send.
        boolean isSentSuccessfully = stream.send(request.getVivRequest());
        // The checks run in order, so the preference is read only on an eng build after a
        // successful send.
        if (Build.TYPE.equals("eng") && isSentSuccessfully && new BixbyConfigPreferences().isCaptureData()) {
            VivDataCaptureHelper.logRequest(request.getVivRequest(), request.getConversationId());
        }
    }

    @Override
    public boolean sendWithCallbacks(HashMap<String, GrpcStream> streamTable, BixbyRequest request,
                                     VivResponseObserver observer) {
        LogModule.CoreSvc.info(CLASSTAG, "sendBixbyRequest eNLU");
        OnDeviceNlStream onDeviceStream;
        if (request.getType() == RequestType.BACKGROUND) {
            // The request id doubles as the session key, so sendWithHeaders must be given the same
            // id to find this stream.
            onDeviceStream = endpointProvider.get().createSession(observer, request.getRequestIdText());
            if (streamTable != null) {
                LogModule.CoreSvc.info(CLASSTAG, "background put " + request.getRequestIdText() + " to streamTable");
                // A duplicate request id replaces the earlier stream stored in the table.
                streamTable.put(request.getRequestIdText(), onDeviceStream);
            } else {
                LogModule.CoreSvc.info(CLASSTAG, "streamTable is null in sendBixbyRequest");
            }
        } else {
            // Every type other than BACKGROUND gets its observer wrapped in
            // OnDeviceNlStreamObserverImpl, together with the request id and label.
            onDeviceStream = endpointProvider.get().createSessionWithListener(
                    new OnDeviceNlStreamObserverImpl(summaryProvider, channel, observer, requestFactory,
                            request.getRequestIdText(), request.getLabel()));
            // Only non-BACKGROUND sessions get this setting; BACKGROUND sessions keep whatever the
            // stream starts with.
            onDeviceStream.setErrorHandlingMethod(1);
        }

        // If opening fails, nothing is sent and currentStream keeps its previous value. For
        // BACKGROUND requests, the unopened stream has already been put into streamTable.
        if (!onDeviceStream.open()) {
            LogModule.CoreSvc.error(CLASSTAG, "Fail to generate grpcStream on Channel " + endpointProvider);
            return false;
        }

        currentStream = onDeviceStream;
        // endpointProvider.get() is called again here, and the token is set after open and before
        // the first send.
        onDeviceStream.setToken(describeEndpoint(endpointProvider.get()));

        // This tracking event is recorded only after a successful open.
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "ONDEVICE_NLU");
        dispatchAction(onDeviceStream, request);

        // true means only that the session opened; the outcome of the dispatch is not reflected.
        return true;
    }

    @Override
    public void sendMde(MdeRequest request) {
        LogModule.CoreSvc.error(CLASSTAG, "Not supported method: sendMdeRequest");
    }

    @Override
    public void sendAnalytics(AnalyticsRequest request) {
        LogModule.CoreSvc.error(CLASSTAG, "Not supported method: sendAnalyticsRequest");
    }

    @Override
    public boolean sendWithHeaders(BixbyRequest request, String requestId, HashMap<String, GrpcStream> streamTable) {
        // Unlike sendWithCallbacks, this needs a non-null streamTable. A missing id returns false
        // without sending anything.
        GrpcStream stream = streamTable.get(requestId);
        LogModule.CoreSvc.info(CLASSTAG, "background get " + requestId + " from streamTable");
        if (stream == null) {
            return false;
        }

        // Reuses an already open stream, so no new session, observer or tracking event is created.
        return sendRequest(request, stream);
    }

    @Override
    public void sendObservations(ObservationsRequest request) {
        LogModule.CoreSvc.error(CLASSTAG, "Not supported method: sendObservationRequest");
    }

    @Override
    public AsrRequestHolder createRequest(String requestId, String sessionId, ExecutionListener listener, boolean epdEnabled) {
        LogModule.CoreSvc.error(CLASSTAG, "Not supported method: getAsrStream");
        // Callers get null here and must handle it.
        return null;
    }

    @Override
    public boolean sendRequest(BixbyRequest request) {
        // A null table means a BACKGROUND request sent this way is not recorded for later
        // sendWithHeaders lookups.
        return this.sendWithCallbacks(null, request, observerSupplier.get());
    }

    @Override
    public boolean sendRequest(BixbyRequest request, GrpcStream channel) {
        LogModule.CoreSvc.info(CLASSTAG, "sendBixbyRequest");
        // Always returns true, even if the stream's send fails.
        dispatchAction(channel, request);
        return true;
    }

    public OnDeviceNlStream getStream(){
        // This is null before the first successful open.
        return currentStream;
    }

}

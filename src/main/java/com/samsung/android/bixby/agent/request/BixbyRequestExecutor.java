/*
 * Sends Bixby requests to the cloud service over gRPC. sendWithCallbacks opens a new GrpcStream
 * from the lazily obtained CloudService, tags it with endpoint text and writes the request through
 * dispatchResponse. Background streams are stored in a caller-supplied table keyed by request id
 * text, so sendWithHeaders can later send more requests on them. createRequest opens a byte call
 * for ASR wrapped in an AsrRequestHolder. MDE, analytics and observation messages are single calls
 * on the service stub whose replies are only logged.
 */
package com.samsung.android.bixby.agent.request;

import android.content.Context;
import android.os.Build;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.config2.CoreUtil;
import com.samsung.android.bixby.agent.coreservice.lifecycle.NlEpdManager;
import com.samsung.android.bixby.agent.misc.Endpoint;
import com.samsung.android.bixby.agent.network.NetworkConnectivity;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.viv.stream.ExecutionListener;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.viv.stream.ResponseHandler;
import com.samsung.android.bixby.agent.viv.stream.VivAsrStreamObserver;
import com.samsung.android.bixby.agent.viv.stream.VivGrpcStreamObserver;
import com.samsung.android.bixby.agent.viv.stream.VivResponseObserver;
import com.samsung.android.bixby.agent.util.mockserver.VivDataCaptureHelper;
import com.tellerix.protos.analytics.AnalyticsRequest;
import com.tellerix.protos.analytics.AnalyticsResponse;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.mde.MdeResponse;
import com.tellerix.protos.observation.ObservationsRequest;
import com.tellerix.protos.observation.ObservationsResponse;
import com.tellerix.protos.service.VivServiceGrpc;

import dagger.Lazy;

import io.grpc.stub.StreamObserver;

import java.util.HashMap;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class BixbyRequestExecutor implements CloudRequestSender {
    private final Context context;
    private final ResponseHandler responseHandler;
    /**
     * Resolved on the first get(); dagger Lazy then returns the same CloudService on every later
     * call, so repeated get() calls within one method address one service.
     */
    private final Lazy<CloudService> channelProvider;
    /**
     * Called through onSendRequest before most request types are sent; dispatchResponse decides
     * which.
     */
    private final OnSendRequestListener errorHandler;
    /**
     * Run by sendMde before an MDE request whose type case number is 5 is issued.
     */
    private final Runnable onDeviceDispatch;
    private final NlEpdManager nlEpdManager;
    private final Supplier<BixbyGrpcStreamObserver> observerSupplier;

    public BixbyRequestExecutor(final Context context,
                                final ResponseHandler responseHandler,
                                final BixbyRequestCreator requestCreator,
                                final Lazy<CloudService> channelProvider,
                                final OnSendRequestListener errorHandler,
                                final ResultCallback callback,
                                final Runnable onDeviceDispatch,
                                final NlEpdManager nlEpdManager) {
        this.context = context;
        this.responseHandler = responseHandler;
        this.channelProvider = channelProvider;
        this.errorHandler = errorHandler;
        this.onDeviceDispatch = onDeviceDispatch;
        this.nlEpdManager = nlEpdManager;
        // Each get() builds a new observer, so createRequest and sendRequest never share one observer
        // instance.
        observerSupplier = () -> new BixbyGrpcStreamObserver(requestCreator, callback);
    }

    /**
     * Issues the analytics call and returns at once, so callers get no result. Responses are
     * logged by request id, errors are logged, and completion does nothing.
     */
    private void analyticsCall(AnalyticsRequest request, VivServiceGrpc.VivServiceStub stub) {
        stub.analytics(request, new StreamObserver<AnalyticsResponse>() {
            @Override
            public void onNext(AnalyticsResponse analyticsResponse) {
                LogModule.CoreSvc.debug("BixbyRequestExecutor",
                        "AnalyticsResponse ReqId : " + analyticsResponse.getAnalyticsReqId());
            }

            @Override
            public void onError(Throwable throwable) {
                LogModule.CoreSvc.errorWithThrowable("BixbyRequestExecutor", "AnalyticsResponse onError", throwable);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Same pattern as analyticsCall for device dispatch requests, but every callback, errors
     * included, is logged at info level only.
     */
    private void mdeCall(MdeRequest request, VivServiceGrpc.VivServiceStub stub) {
        stub.deviceDispatch(request, new StreamObserver<MdeResponse>() {
            @Override
            public void onNext(MdeResponse mdeResponse) {
                LogModule.CoreSvc.info("BixbyRequestExecutor",
                        "MdeRequest onNext: " + mdeResponse);
            }

            @Override
            public void onCompleted() {
                LogModule.CoreSvc.info("BixbyRequestExecutor",
                        "MdeRequest onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                LogModule.CoreSvc.info("BixbyRequestExecutor",
                        "MdeRequest onError", e);
            }
        });
    }

    /**
     * Observations counterpart of analyticsCall; only the ok flag of each response is logged.
     */
    private void observationsCall(ObservationsRequest request, VivServiceGrpc.VivServiceStub stub) {
        stub.observations(request, new StreamObserver<ObservationsResponse>() {
            @Override
            public void onNext(ObservationsResponse observationsResponse) {
                LogModule.CoreSvc.debug("BixbyRequestExecutor",
                        "ObservationsResponse getOk : " + observationsResponse.getOk());
            }

            @Override
            public void onError(Throwable throwable) {
                LogModule.CoreSvc.errorWithThrowable("BixbyRequestExecutor", "ObservationsResponse onError", throwable);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * Token text attached to each opened stream, naming the endpoint it was created against.
     */
    private String describeEndpoint(final EndpointProvider endpoint) {
        return "CloudService.endpoint == " + endpoint.getEndpoint();
    }

    /**
     * Runs onApply only when the service has a stub; with a null stub the call is dropped and the
     * caller is not told.
     */
    private void withStub(final Consumer<VivServiceGrpc.VivServiceStub> onApply) {
        Optional.ofNullable(channelProvider.get().getVivServiceStub()).ifPresent(onApply);
    }

    /**
     * Despite its name, this sends the request on the stream. The listener is called before the
     * send, so it sees the stream even when the send then fails.
     */
    private void dispatchResponse(final GrpcStream stream, final BixbyRequest request) {
        // Only request types outside this list are reported to the listener before sending.
        switch (request.getType()) {
            case APP_CONTEXT:
            case FUNCTION_RESPONSE:
            case ABORT_CAPSULE_EXECUTION:
            case BACKGROUND:
            case SPEECH_END:
            case DEFERRED_META:
            case APP_LIST:
                break;
            default:
                errorHandler.onSendRequest(request, stream);
                break;
        }
        // Capture logging needs an eng build, a successful send and the capture preference; on
        // other build types the preferences object is never created because the check
        // short-circuits.
        boolean isSent = stream.send(request.getVivRequest());
        if (Build.TYPE.equals("eng") && isSent && new BixbyConfigPreferences().isCaptureData()) {
            VivDataCaptureHelper.logRequest(request.getVivRequest(), request.getConversationId());
        }
    }

    /**
     * Logs an error and passes a message to CoreUtil.runIfDebugBuild when the endpoint matches one
     * fixed host on port 443. A null endpoint, or any other host or port, passes with no effect.
     */
    private void checkSingaporeEndpoint(Context context, Endpoint endpoint) {
        if (endpoint != null && "prd-apse1-user.cloud.example".equals(endpoint.host) && 443 == endpoint.port) {
            LogModule.CoreSvc.error("BixbyRequestExecutor", "cloud service is using Singapore endpoint");
            CoreUtil.runIfDebugBuild(context, "Runtime Exception for Singapore endpoint");
        }
    }

    /**
     * Returns false when no stream could be created or opened, in which case the request is not
     * sent. On success the request has been handed to the stream and true is returned.
     */
    @Override
    public boolean sendWithCallbacks(HashMap<String, GrpcStream> streamTable, final BixbyRequest request, final VivResponseObserver callbacks) {
        LogModule.CoreSvc.info("BixbyRequestExecutor", "sendBixbyRequest");
        // The endpoint check runs on every send, before any stream is created.
        checkSingaporeEndpoint(context, channelProvider.get().getEndpoint());
        GrpcStream grpcStream;

        if (request.getType() == RequestType.BACKGROUND) {
            // Background streams take callbacks directly and get no error handling method set.
            grpcStream = channelProvider.get().createStreamCall(callbacks);
            //Save background stream for next use.
            if (streamTable != null) {
                LogModule.CoreSvc.info("BixbyRequestExecutor", "background put " + request.getRequestIdText() + " to streamTable");
                // Keyed by request id text; sendWithHeaders looks the stream up with the same key
                // to send later requests on it. A repeated id replaces the earlier stream.
                streamTable.put(request.getRequestIdText(), grpcStream);
            } else {
                LogModule.CoreSvc.info("BixbyRequestExecutor", "streamTable is null in sendBixbyRequest");
            }
        } else {
            // Always generate new grpcStream for the normal speech request.
            grpcStream = channelProvider.get().createStreamCall(
                    new VivGrpcStreamObserver(responseHandler, callbacks, request.getRequestIdText(), request.getLabel()));
            // The error handling method is 0 when offline commands are available, otherwise 1. createRequest
            // applies the same rule.
            int errorHandlingMethod = 1;
            if (OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable()) {
                errorHandlingMethod = 0;
            }
            // This check only guards setErrorHandlingMethod; the null return comes below.
            if (grpcStream != null) {
                grpcStream.setErrorHandlingMethod(errorHandlingMethod);
            }
        }
        if (grpcStream == null) {
            LogModule.CoreSvc.error("BixbyRequestExecutor", "Fail to allocate grpcStream instance.");
            return false;
        }
        // open must succeed before setToken and the send; a stream that fails to open is abandoned
        // and false is returned.
        if (!grpcStream.open()) {
            LogModule.CoreSvc.error("BixbyRequestExecutor", "Fail to generate grpcStream on Channel " + channelProvider);
            return false;
        }

        grpcStream.setToken(describeEndpoint(channelProvider.get()));
        dispatchResponse(grpcStream, request);
        return true;
    }

    @Override
    public void sendMde(MdeRequest request) {
        LogModule.CoreSvc.info("BixbyRequestExecutor", "sendMdeRequest");
        // Without a network connection the request is dropped before onDeviceDispatch runs or a
        // stub is fetched.
        if (!NetworkConnectivity.isConnected(context)) {
            LogModule.CoreSvc.error("BixbyRequestExecutor", "No network connection!");
            return;
        }
        MdeRequest.TypeCase deviceDispatchRequestCase = request.getTypeCase();
        // Only the type case numbered 5 triggers onDeviceDispatch, which runs synchronously before
        // the call is issued; other cases go straight to the call.
        if (deviceDispatchRequestCase != null && 5 == deviceDispatchRequestCase.getNumber()) {
            onDeviceDispatch.run();
        }
        withStub((final VivServiceGrpc.VivServiceStub stub) -> mdeCall(request, stub));
    }

    @Override
    public void sendAnalytics(AnalyticsRequest request) {
        withStub((final VivServiceGrpc.VivServiceStub stub) -> analyticsCall(request, stub));
    }

    @Override
    public boolean sendWithHeaders(final BixbyRequest request, final String requestText, final HashMap<String, GrpcStream> streamTable) {
        // streamTable must be non-null here, unlike in sendWithCallbacks. requestText is the key a
        // background request was stored under. With no stored stream nothing is sent and false is
        // returned; otherwise the result is always true.
        final GrpcStream openStream = streamTable.get(requestText);
        LogModule.CoreSvc.info("BixbyRequestExecutor", "background get " + requestText + " from streamTable");
        if (openStream == null) {
            return false;
        }
        return sendRequest(request, openStream);
    }

    @Override
    public void sendObservations(ObservationsRequest request) {
        withStub((final VivServiceGrpc.VivServiceStub stub) -> observationsCall(request, stub));
    }

    /**
     * Returns null when the byte call cannot be created or opened, so callers must check the
     * result before using it.
     */
    @Override
    public AsrRequestHolder createRequest(final String requestId, final String sessionId, final ExecutionListener callbacks, final boolean epdEnabled) {
        LogModule.CoreSvc.info("BixbyRequestExecutor", "getAsrStream");
        final CloudService service = channelProvider.get();
        checkSingaporeEndpoint(context, service.getEndpoint());
        // Each holder gets a fresh BixbyGrpcStreamObserver from observerSupplier. The EPD manager
        // is passed only when epdEnabled is true, otherwise null.
        VivAsrStreamObserver asrStreamObserver = new VivAsrStreamObserver(
                responseHandler,
                observerSupplier.get(),
                callbacks, requestId, sessionId,
                epdEnabled ? nlEpdManager : null);
        CloudByteCall grpcCall = service.createService(asrStreamObserver);
        if (grpcCall == null) {
            LogModule.CoreSvc.error("BixbyRequestExecutor", "Fail to allocate grpcStream instance.");
            return null;
        }
        // Same rule as sendWithCallbacks: 1 when offline commands are unavailable, 0 when they are
        // available.
        grpcCall.setErrorHandlingMethod(!OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable() ? 1 : 0);
        if (!grpcCall.open()) {
            LogModule.CoreSvc.error("BixbyRequestExecutor", "Fail to generate grpcStream on Channel " + channelProvider);
            return null;
        }
        grpcCall.setToken(describeEndpoint(service));

        return new AsrRequestHolder(grpcCall);
    }

    /**
     * Method to send Request.
     * It is assumed we have more to send, so we don't close
     * the connection after sending a request.
     *
     * @param request   bixby request
     * @param openGrpcStream an open gRPC stream.
     * @return always true.
     */

    @Override
    public boolean sendRequest(final BixbyRequest request, final GrpcStream openGrpcStream) {
        LogModule.CoreSvc.info("BixbyRequestExecutor", "sendBixbyRequest");
        dispatchResponse(openGrpcStream, request);
        return true;
    }

    @Override
    public boolean sendRequest(final BixbyRequest request) {
        // A fresh BixbyGrpcStreamObserver serves as the response callbacks. The null table means a
        // BACKGROUND request sent this way is not stored for sendWithHeaders.
        return sendWithCallbacks(null, request, observerSupplier.get());
    }
}

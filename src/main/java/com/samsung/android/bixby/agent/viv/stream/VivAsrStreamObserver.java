/*
 * Wraps a parent response observer for one speech-recognition request. It adds execution
 * bookkeeping around the responses, then forwards each event to the parent. It also sends the
 * stream id, request id and session id to a response handler. The handler receives a synthetic
 * BeginExecution before the first substantive response and a synthetic EndExecution when the
 * stream finishes. Recognized text is mirrored to an optional transcription sink, which is started
 * in the constructor and ended exactly once. The latest response of each type is kept so
 * connectivity errors can be resolved. The stream must be set through setStream for real ids to be
 * reported and for release or failover to happen.
 */
package com.samsung.android.bixby.agent.viv.stream;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.lifecycle.NlEpdManager;
import com.samsung.android.bixby.agent.helpers.VivGrpcHelper;
import com.samsung.android.bixby.agent.error.ErrorResponse;
import com.samsung.android.bixby.agent.request.ErrorCodeProvider;
import com.samsung.android.bixby.agent.request2.ChannelError;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.viv.BeginExecution;
import com.tellerix.protos.viv.EndExecution;
import com.tellerix.protos.viv.VivResponse;

import io.grpc.Status;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class VivAsrStreamObserver implements VivResponseObserver, ErrorCodeProvider {
    private final ResponseHandler responseHandler;
    private final VivResponseObserver observer;
    /**
     * Receives onBegin at most once and is set to null once the first response arrives. After any
     * response, cancel, complete and error no longer reach it.
     */
    private ExecutionListener listener;

    // data identifying recognition activity
    private final String requestId;
    private final String sessionId;

    /**
     * Counts only substantive responses, which excludes server-info and host responses; the first
     * of them triggers the injected BeginExecution.
     */
    private int responseCount = 0;
    private GrpcStream stream = null;

    /**
     * Only checked against null to detect the first response of any type.
     */
    private VivResponse firstResponse = null;

    // latest response per type, used for resolving connectivity errors
    private final ConcurrentHashMap<String, VivResponse> responsesByType = new ConcurrentHashMap<>();

    // supplies the current stream id for the injected beginExecution and endExecution events
    private final Supplier<Long> idSupplier = () -> currentStreamId();
    /**
     * Becomes null after each of its end calls, so endRecognitionAsync runs at most once over the
     * whole stream.
     */
    private NlEpdManager transcriptionSink;

    public VivAsrStreamObserver(
            ResponseHandler responseHandler,
            VivResponseObserver observer,
            ExecutionListener listener,
            String vivRequestId,
            String sessionId,
            NlEpdManager transcriptionSink) {
        this.responseHandler = responseHandler;
        this.observer = observer;
        this.listener = listener;
        this.requestId = vivRequestId;
        this.sessionId = sessionId;
        this.transcriptionSink = transcriptionSink;

        if (this.transcriptionSink != null) {
            this.transcriptionSink.startRecognitionAsync();
        }
    }

    private void trackTranscription(VivResponse response) {
        if (this.transcriptionSink == null) {
            return;
        }
        if (VivResponse.TypeCase.ASR2RESPONSE.equals(response.getTypeCase())) {
            Asr2Response asr2Response = response.getAsr2Response();
            if (Asr2Response.TypeCase.TRANSCRIPTIONRESULT.equals(asr2Response.getTypeCase())) {
                // Sends the client-display text of each partial or final transcription to the
                // sink; an ASRFINISHED response ends it with the reason "finalAsr".
                String transcription = asr2Response.getTranscriptionResult().getFormattedTranscription().getForClientDisplay().getText();
                this.transcriptionSink.processRecognitionAsync(transcription);
            } else if (Asr2Response.TypeCase.ASRFINISHED.equals(asr2Response.getTypeCase())) {
                this.transcriptionSink.endRecognitionAsync("finalAsr");
                this.transcriptionSink = null;
            }
        }
    }


    private Long currentStreamId() {
        // Reports 0 while no stream has been set, so events injected before setStream carry id 0.
        return stream == null ? 0 : stream.getId();
    }

    private void finishStream(boolean isFailed, int errorCode) {
        if (isFailed) {
            LogModule.CoreSvc.error("VivAsrStreamObserver","Finished with error");
        } else {
            LogModule.CoreSvc.info("VivAsrStreamObserver", "streamFinished");
        }
        // inject an endExecution() event before releasing the gRPC stream
        LogModule.CoreSvc.info("VivAsrStreamObserver", "End execution");
        // The failure flag is true only for error codes from 2000 through 2999. For example, 2005
        // gives true, while -1 (success or unparsed) and 3001 give false.
        EndExecution end = EndExecution.newBuilder().setAsrFailure(isAsrFailure(errorCode)).build();
        // EndExecution is handed over before the stream is released, so handlers see it while the
        // stream still exists.
        responseHandler.handle(idSupplier.get(), VivResponse.newBuilder().setEndExecution(end).build(), requestId, sessionId);
        // release stream if exists
        if (stream != null) {
            stream.release();
        } else {
            LogModule.CoreSvc.warn("VivAsrStreamObserver", "streamFinished: grpcStream is null");
        }
        if (this.transcriptionSink != null) {
            this.transcriptionSink.endRecognitionAsync("streamFinished");
            this.transcriptionSink = null;
        }
    }

    @Override
    public void onCancel(String reason) {
        LogModule.CoreSvc.info("VivAsrStreamObserver", "onCancel abortCapsuleExecution reason: " + reason);
        if (listener != null) {
            listener.onCancel();
        }
        // The parent is told of cancellation even when the listener has already been cleared, but
        // no EndExecution is injected and the stream is not released here.
        observer.onCancel(reason);
        if (this.transcriptionSink != null) {
            this.transcriptionSink.endRecognitionAsync("onCancel");
            this.transcriptionSink = null;
        }
    }

    @Override
    public void setStream(GrpcStream grpcStream) {
        LogModule.CoreSvc.info("VivAsrStreamObserver", "setStream");
        stream = grpcStream;
        // The same stream is passed down, so the parent observer can reach the stream as well.
        observer.setStream(grpcStream);
    }

    @Override
    public ChannelError getChannelError() {
        // Without a live stream there is nothing to diagnose, so the evaluator's ignored error is
        // returned instead of reading the response map.
        if ((stream == null) || !stream.isActive()) {
            return VivResponseEvaluator.ignoredConnectivityError();
        }
        return VivResponseEvaluator.resolveConnectivityError(responsesByType);
    }

    @Override
    public void onNext(VivResponse vivResponse) {
        LogModule.CoreSvc.info("VivAsrStreamObserver", "onNext");
        if (firstResponse == null) {
            if (listener != null) {
                listener.onBegin();
                listener = null;
            }

            firstResponse = vivResponse;
        }

        // Server-info and host responses still reach the parent and handler and are stored in the
        // map, but they neither start execution nor count.
        if (!(VivResponse.TypeCase.CESSERVERINFO.name().equals(vivResponse.getTypeCase().name())) &&
            !(VivResponse.TypeCase.XVIVHOST.name().equals(vivResponse.getTypeCase().name()))) {

            // Example: a server-info response followed by an ASR2 response. The server-info
            // response is stored first. The ASR2 response then injects BeginExecution, clears the
            // map, and leaves only the ASR2 response stored.
            if (responseCount == 0) {
                LogModule.CoreSvc.info("VivAsrStreamObserver", "First response, begin execution");
                // inject a beginExecution() event before any other response types are handled
                responseHandler.handle(idSupplier.get(), VivResponse.newBuilder().setBeginExecution(BeginExecution.newBuilder()).build(), requestId, sessionId);

                // clear response map on the first response
                responsesByType.clear();
            }
            trackTranscription(vivResponse);
            responseCount++;
        }

        // The map keeps only the newest response of each type, keyed by the enum name.
        responsesByType.put(vivResponse.getTypeCase().name(), vivResponse);
        // The parent observer sees each response before the response handler does.
        observer.onNext(vivResponse);
        responseHandler.handle(idSupplier.get(), vivResponse, requestId, sessionId);
    }

    @Override
    public void onComplete() {
        LogModule.CoreSvc.info("VivAsrStreamObserver", "onComplete");
        // update caller
        if (listener != null) {
            listener.onComplete();
        }
        observer.onComplete();
        // -1 marks a successful finish, so the injected EndExecution reports no ASR failure.
        finishStream(false, -1);
    }

    @Override
    public void onError(Throwable t) {
        if(requestId.equals("0"))
        {
            LogModule.CoreSvc.error("VivAsrStreamObserver", "currentRequest is invalid, so skip all the processing...");
        }

        if (transcriptionSink != null) {
            transcriptionSink.endRecognitionAsync("onError");
            transcriptionSink = null;
        }
        // The error code stays -1 unless the throwable carries a gRPC status and its trailers
        // parse into an error response.
        Status.Code errorStatusCode = VivGrpcHelper.getErrorStatus(t);
        int errorCode = -1;
        if (errorStatusCode != null) {
            ErrorResponse errorResponse = VivGrpcHelper.parseTrailers(t);
            if (errorResponse != null) {
                errorCode = VivGrpcHelper.parseErrorCode(errorResponse.errorCode);
            }
        }

        // With offline commands unavailable, the error ends the execution fully: the listener,
        // then the parent, then EndExecution and stream release.
        if (!OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable()) {
            // update caller
            if (listener != null) {
                listener.onError(t);
            }
            observer.onError(t);
            finishStream(true, errorCode);
        } else {
            // error handling method 0 means KEEP
            if (stream != null && stream.getErrorHandlingMethod() == 0) {
                LogModule.CoreSvc.info("VivAsrStreamObserver", idSupplier.get() + " getErrorHandlingMethod : KEEP");
                // let the stream handle the failure, then pass it on to the parent observer
                stream.failWith(t, observer::onError);
            } else {
                LogModule.CoreSvc.info("VivAsrStreamObserver", idSupplier.get() + " getErrorHandlingMethod : THROW");
                // propagate to the parent observer
                observer.onError(t);
            }
        }
    }

    private boolean isAsrFailure(int errorCode) {
        return errorCode >= 2000 && errorCode < 3000;
    }
}

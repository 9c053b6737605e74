/*
 * Sits between a gRPC stream and a downstream observer. It passes each response to the downstream
 * and then to a ResponseHandler, tagged with the current stream id, request id and conversation
 * id. Before the first response that is not server info or host, it sends a synthetic
 * BeginExecution; on completion or error it sends an EndExecution and releases the stream. It
 * keeps the latest response of each type so getChannelError can judge connectivity from them.
 * Events carry stream id 0 until setStream is called.
 */
package com.samsung.android.bixby.agent.viv.stream;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.request.ErrorCodeProvider;
import com.samsung.android.bixby.agent.request2.ChannelError;
import com.tellerix.protos.viv.BeginExecution;
import com.tellerix.protos.viv.EndExecution;
import com.tellerix.protos.viv.VivResponse;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class VivGrpcStreamObserver
        implements VivResponseObserver,
        ErrorCodeProvider {

    private static final String TAG = "VivGrpcStreamObserver";

    private final ResponseHandler eventSender;
    private final String requestId;
    private final String conversationId;
    private final VivResponseObserver downstream;
    private GrpcStream grpcStream = null;
    /**
     * Gives 0 until setStream supplies a stream, then that stream's id, read fresh at each event.
     */
    private final Supplier<Long> requestIdSupplier = this::currentStreamId;
    /**
     * Counts responses other than server info and host; only its zero value is checked, so
     * BeginExecution is sent once per observer.
     */
    private int responseCount = 0;
    /**
     * Keyed by response type name, so a later response of the same type replaces the earlier one.
     */
    private final ConcurrentHashMap<String, VivResponse> responsesByType = new ConcurrentHashMap<>();


    public VivGrpcStreamObserver(ResponseHandler eventSender, VivResponseObserver observer, String requestId, String conversationId) {
        this.eventSender = eventSender;
        this.downstream = observer;
        this.requestId = requestId;
        this.conversationId = conversationId;
    }

    private Long currentStreamId() {
        return grpcStream == null ? 0L : grpcStream.getId();
    }

    /**
     * Sends the same EndExecution, with ASR failure false, whether or not the stream failed; only
     * the log line differs.
     */
    private void finishStream(boolean withError) {
        if (withError) {
            LogModule.CoreSvc.error(TAG, "Finished with error");
        } else {
            LogModule.CoreSvc.info(TAG, "streamFinished");
        }

        LogModule.CoreSvc.info(TAG, "End execution");
        EndExecution endExecution = EndExecution.newBuilder()
                .setAsrFailure(false)
                .build();
        VivResponse endExecutionResponse = VivResponse.newBuilder().setEndExecution(endExecution).build();
        this.eventSender.handle(requestIdSupplier.get(), endExecutionResponse, requestId, conversationId);
        if (grpcStream != null) {
            grpcStream.release();
        } else {
            LogModule.CoreSvc.warn(TAG, "streamFinished: grpcStream is null");
        }
    }

    @Override
    public void onCancel(String reason) {
        LogModule.CoreSvc.info(TAG, "onCancel");
        this.downstream.onCancel(reason);
    }

    @Override
    public void setStream(GrpcStream grpcStream) {
        LogModule.CoreSvc.info(TAG, "setStream");
        this.grpcStream = grpcStream;
        this.downstream.setStream(grpcStream);
    }

    @Override
    public ChannelError getChannelError() {
        return VivResponseEvaluator.resolveConnectivityError(responsesByType);
    }

    @Override
    public void onNext(VivResponse value) {
        LogModule.CoreSvc.info(TAG, "onNext");
        // BeginExecution is sent before the first response other than server info or host
        if (!VivResponse.TypeCase.CESSERVERINFO.name().equals(value.getTypeCase().name())
                && !VivResponse.TypeCase.XVIVHOST.name().equals(value.getTypeCase().name())) {
            if (responseCount == 0) {
                LogModule.CoreSvc.info(TAG, "First response, begin execution");
                BeginExecution beginExecution = BeginExecution.newBuilder().build();
                VivResponse beginExecutionResponse = VivResponse.newBuilder().setBeginExecution(beginExecution).build();
                this.eventSender.handle(requestIdSupplier.get(), beginExecutionResponse, requestId, conversationId);
                // Clearing here drops any server info or host entries stored earlier, so the map
                // describes only responses from this execution onward.
                this.responsesByType.clear();
            }

            this.responseCount++;
        }

        this.responsesByType.put(value.getTypeCase().name(), value);
        // The downstream sees each response before the event handler does.
        downstream.onNext(value);
        this.eventSender.handle(requestIdSupplier.get(), value, requestId, conversationId);
    }

    @Override
    public void onComplete() {
        LogModule.CoreSvc.info(TAG, "onComplete");
        downstream.onComplete();
        finishStream(false);
    }

    @Override
    public void onError(Throwable t) {
        // An invalid request id is only logged; processing still continues below.
        if ("0".equals(requestId)) {
            LogModule.CoreSvc.error(TAG, "currentRequest is invalid, so skip all the processing...");
        }

        // Method 0 defers the error: it reaches downstream only if the stream later gets
        // setErrorHandlingMethod(1). finishStream still runs now either way.
        if (grpcStream != null && grpcStream.getErrorHandlingMethod() == 0) {
            grpcStream.failWith(t, downstream::onError);
        } else {
            downstream.onError(t);
        }
        // Runs even when the error was deferred, so the stream is already released by the time a
        // deferred error reaches the downstream.
        finishStream(true);
    }

}

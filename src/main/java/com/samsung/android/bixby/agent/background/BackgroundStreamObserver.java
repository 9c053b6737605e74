/*
 * Receives the stream callbacks of one background request and drives its response handler and the
 * queue's finish callback. setStream must come first, since onNext forwards responses only once a
 * stream is set. When the stream completes or fails, finish clears the session's background mark
 * and feeds the handler a synthetic EndExecution so the caller gets its completion. It then runs
 * onFinish and releases the stream. A cancel instead sends an abort request on the stream and runs
 * onFinish without that EndExecution.
 */
package com.samsung.android.bixby.agent.background;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.viv.stream.ResponseHandler;
import com.samsung.android.bixby.agent.viv.stream.VivResponseObserver;
import com.tellerix.protos.viv.EndExecution;
import com.tellerix.protos.viv.VivResponse;

public final class BackgroundStreamObserver implements VivResponseObserver {
    private static final String TAG = "BackgroundStreamObserver";
    private static final String CES_TAG = "[CES][Request]";

    private final ResponseHandler handler;
    private final BixbyRequestCreator requestFactory;
    private final String conversationId;
    private final String creationRequestId;
    /**
     * BackgroundRequestQueue supplies one that frees the request's concurrency slot; it runs on
     * finish and on cancel.
     */
    private final Runnable onFinish;
    /**
     * Set by setStream; while it is null, responses are dropped and finish skips the EndExecution.
     */
    private GrpcStream stream = null;
    private final SwitchableSupplier requestManager;

    public BackgroundStreamObserver(ResponseHandler handler,
                                    BixbyRequestCreator requestFactory,
                                    SwitchableSupplier requestManager,
                                    String conversationId,
                                    String creationRequestId,
                                    Runnable onFinish) {
        this.handler = handler;
        this.requestFactory = requestFactory;
        this.requestManager = requestManager;
        this.conversationId = conversationId;
        this.creationRequestId = creationRequestId;
        this.onFinish = onFinish;
    }

    /**
     * The order is handler, then onFinish, then release. With BackgroundEventHandler as the
     * handler, the EndExecution is queued behind earlier responses, so the "complete" bundle comes
     * after them.
     */
    private void finish(boolean streamFinishedWithError) {
        ConversationSession.getInstance().clearBackgroundRequest();

        if (streamFinishedWithError) {
            LogModule.CoreSvc.error(TAG, "Finished with error");
        } else {
            LogModule.CoreSvc.info(TAG, "streamFinished");
        }

        // With no stream there is no id to report and nothing to release, so only the finish
        // callback runs.
        if (stream == null) {
            LogModule.CoreSvc.error(TAG, "Stream null");
            if (onFinish != null) {
                onFinish.run();
            }
        } else {
            LogModule.CoreSvc.info(TAG, "End execution");
            EndExecution endExecution = EndExecution.newBuilder().setAsrFailure(false).build();
            // The built EndExecution, with asrFailure false, sends the handler down its
            // end-of-execution path: the stream entry is removed and a "complete" bundle is
            // reported.
            handler.handle(stream.getId(), VivResponse.newBuilder().setEndExecution(endExecution).build(), conversationId, creationRequestId);

            if (onFinish != null) {
                onFinish.run();
            }
            stream.release();
        }
    }

    /**
     * Asks the server to abort capsule execution for requestId over the current stream. Without a
     * stream the abort is only logged as failed, but onFinish still runs so the queue can dispatch
     * its next request.
     */
    @Override
    public void onCancel(String requestId) {
        LogModule.CoreSvc.info(TAG, "onCancel");
        LogModule.CoreSvc.debug(CES_TAG, "Stream Canceled");
        BixbyRequest request = requestFactory.createAbortCapsuleExecutionRequest(requestId);

        if(stream != null) {
            requestManager.getCurrent().sendRequest(request, stream);
        } else {
            LogModule.CoreSvc.warn(TAG, "fail to sending AbortCapsuleExecution request; grpcStream is null");
        }

        if (onFinish != null) {
            onFinish.run();
        }
    }

    @Override
    public void setStream(GrpcStream stream) {
        LogModule.CoreSvc.info(TAG, "setStream");
        this.stream = stream;
    }

    @Override
    public void onNext(VivResponse response) {
        LogModule.CoreSvc.info(TAG, "onNext");
        if (stream != null) {
            handler.handle(stream.getId(), response, conversationId, creationRequestId);
        }
    }

    @Override
    public void onComplete() {
        LogModule.CoreSvc.info(TAG, "onComplete");

        finish(false);
    }

    @Override
    public void onError(Throwable e) {
        // A "0" conversationId is only logged here; finish still runs either way.
        if ("0".equals(conversationId)) {
            LogModule.CoreSvc.error(TAG, "currentRequest is invalid, so skip all the processing...");
        }

        finish(true);
    }
}

/*
 * Observes one background gRPC stream and passes each response to a response handler, along with
 * the stream id, request id and fetch id. Completion and error both go through streamFinished. It
 * tells the session, feeds the handler a built EndExecution so the usual completion path runs,
 * runs the finished callback and releases the stream. Cancel instead sends an abort request and
 * runs the finished callback, without ending the stream here.
 */
package com.samsung.android.bixby.agent.connection.background;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.connection.grpc.IStreamObserver;
import com.samsung.android.bixby.agent.connection.grpc.IVivResponseHandler;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.session.Session;
import com.tellerix.protos.viv.EndExecution;
import com.tellerix.protos.viv.VivResponse;

public final class BackgroundStreamObserver implements IStreamObserver {
    public final IVivResponseHandler vivResponseHandler;
    public final BixbyRequestCreator bixbyRequestCreator;
    public final BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier;
    public final Runnable streamFinishedRunnable;

    /**
     * Set by setStream. While it is null, onNext drops responses and streamFinished skips the
     * built EndExecution and the release.
     */
    public IBixbyStream grpcStream = null;
    public String currentRequestId = null;
    public String currentFetchId = null;

    public BackgroundStreamObserver(final IVivResponseHandler vivResponseHandler,
                          final BixbyRequestCreator bixbyRequestCreator,
                          final BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier,
                          final String currentRequestId,
                          final String currentFetchId,
                          final Runnable streamFinishedRunnable) {
        this.vivResponseHandler = vivResponseHandler;
        this.bixbyRequestCreator = bixbyRequestCreator;
        this.bixbyRequestExecutorSupplier = bixbyRequestExecutorSupplier;
        this.currentRequestId = currentRequestId;
        this.currentFetchId = currentFetchId;
        this.streamFinishedRunnable = streamFinishedRunnable;
    }

    @Override
    public void setStream(final IBixbyStream grpcStream) {
        Log.CoreSvc.i("BackgroundStreamObserver", "setStream");
        this.grpcStream = grpcStream;
    }

    @Override
    public void onNext(final Object response) {
        Log.CoreSvc.i("BackgroundStreamObserver", "onNext");
        Log.CoreSvc.i("BackgroundStreamObserver", "Response:\n" + response);

        // The cast throws ClassCastException if the stream sends anything other than a
        // VivResponse.
        final VivResponse vivResponse = (VivResponse) response;

        if (grpcStream != null) {
            vivResponseHandler.handleVivResponse(grpcStream.getId(), vivResponse, currentRequestId, currentFetchId);
        }
    }

    @Override
    public void onError(final Throwable exception) {
        // This check only logs. The error path continues into streamFinished with withError set to
        // true.
        if (currentRequestId != null && currentRequestId.equals("0")) {
            Log.CoreSvc.e("BackgroundStreamObserver", "currentRequest is invalid, so skip all the processing...");
        }
        streamFinished(true);
    }

    public final void streamFinished(final boolean withError) {
        Session.getInstance().onFinishBackgroundRequest();
        if (withError) {
            Log.CoreSvc.e("BackgroundStreamObserver", "Finished with error");
        } else {
            Log.CoreSvc.i("BackgroundStreamObserver", "streamFinished");
        }

        // Without a stream, the finished callback still runs so a waiting party can move on, but
        // no EndExecution is built and nothing is released.
        if (grpcStream == null) {
            Log.CoreSvc.e("BackgroundStreamObserver", "Stream null");
            if (streamFinishedRunnable != null) {
                streamFinishedRunnable.run();
            }
            return;
        }
        Log.CoreSvc.i("BackgroundStreamObserver", "End execution");
        final EndExecution endExecution = EndExecution.newBuilder()
                .setAsrFailure(false)
                .build();
        // The built EndExecution, with asrFailure false, goes through the same handler path as one
        // from the server. In the background event handler, that path removes the stream table
        // entry and sends "complete".
        vivResponseHandler.handleVivResponse(grpcStream.getId(), VivResponse.newBuilder().setEndExecution(endExecution).build(), currentRequestId, currentFetchId);

        if (streamFinishedRunnable != null) {
            streamFinishedRunnable.run();
        }

        // The stream is released last, after the handler has been given the EndExecution and the
        // finished callback has run.
        grpcStream.release();
    }

    @Override
    public void onCancel(final String cancelReason) {
        Log.CoreSvc.i("BackgroundStreamObserver", "onCancel");
        Log.CoreSvc.d("[CES][Request]", "Stream Canceled");

        // The cancel reason is extended with a note that the stream was cancelled on purpose, then
        // sent as an abort on this stream. This method does not call streamFinished.
        final BixbyRequest abortCapsuleExecutionRequest = bixbyRequestCreator.createAbortCapsuleExecutionRequest(cancelReason + ", and Stream is canceled explicitly");
        bixbyRequestExecutorSupplier.get().sendBixbyRequest(abortCapsuleExecutionRequest, grpcStream);

        if (streamFinishedRunnable != null) {
            streamFinishedRunnable.run();
        }
    }

    @Override
    public void onComplete() {
        Log.CoreSvc.i("BackgroundStreamObserver", "onComplete");
        streamFinished(false);
    }
}

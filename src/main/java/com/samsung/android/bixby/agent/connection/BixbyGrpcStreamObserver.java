/*
 * Receives callbacks from one gRPC request stream and turns each way it can end into one
 * notification to a cancel listener. Responses are only logged, and on eng builds with capture
 * enabled they are also written through the capture helper. Errors are sorted by gRPC status code
 * and by the server's trailer metadata, then logged, tracked, and either passed to the CES error
 * handler or published as error notifications. Completion, cancellation and errors all finish
 * through done, which hands the cancel flag and the stream to the listener. setStream must be
 * called before onCancel, which uses the stream.
 */
package com.samsung.android.bixby.agent.connection;

import android.os.Build;

import com.samsung.android.bixby.agent.bus.ErrorUtil;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.connection.grpc.IStreamObserver;
import com.samsung.android.bixby.agent.connection.supplier.CesErrorHandler;
import com.samsung.android.bixby.agent.grpc.CesErrorMetadata;
import com.samsung.android.bixby.agent.helpers.VivGrpcHelper;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.session.Session;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;
import com.samsung.android.bixby.agent.util.mockserver.VivServerDataCaptureHelper;
import com.tellerix.protos.status.VivErrorCode;

import io.grpc.Status;

public final class BixbyGrpcStreamObserver implements IStreamObserver {
    public final BixbyRequestCreator bixbyRequestCreator;
    /**
     * Set only by onCancel, so done reports true after an explicit cancel and false after a
     * completion or error that came first.
     */
    public boolean requestWasCanceled = false;
    public final OnStreamCancelListener onStreamCancelListener;
    /**
     * Stays null until setStream is called; onCancel sends on it without a check.
     */
    public IBixbyStream grpcStream = null;

    public BixbyGrpcStreamObserver(BixbyRequestCreator bixbyRequestCreator,
                                   OnStreamCancelListener onStreamCancel){
        this.bixbyRequestCreator = bixbyRequestCreator;
        this.onStreamCancelListener = onStreamCancel;
    }

    @Override
    public void setStream(IBixbyStream stream) {
        this.grpcStream = stream;
    }

    @Override
    public void onNext(Object value) {
        Log.CoreSvc.i(TAG, "onNext");

        // Payloads are captured only on eng builds with the capture preference on; otherwise
        // onNext only logs.
        if (Build.TYPE.equals("eng")
                && new BixbyConfigPreferences().isCaptureData()) {
            VivServerDataCaptureHelper.writeResponseData(value,
                    Session.getInstance().getConversationId());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.CoreSvc.i(TAG, "onError");
        Status.Code statusCode = VivGrpcHelper.getGrpcErrorStatusCode(throwable);
        String description = VivGrpcHelper.getGrpcErrorDescription(throwable);
        // A null status code means the throwable yielded no gRPC status. That branch only logs,
        // with no notification and no tracking, before reaching done.
        if (statusCode != null) {
            CesErrorMetadata cesErrorMetadata = VivGrpcHelper.parseTrailers(throwable);
            // Null trailers fall to the else branch, which publishes a GRPC_FAILURE notification.
            if (cesErrorMetadata != null) {
                // Invalid metadata publishes an UNKNOWN error and returns early, still calling
                // done exactly once.
                if (cesErrorMetadata.isInvalid()) {
                    LogCoreProd.e(TAG_CES,
                            "Something went wrong, metadata for CES Error is invalid..."
                                    + "\nthrowable.getMessage == " + throwable.getMessage());
                    ErrorUtil.publishError(
                        new BixbyErrorNotification("Something went wrong, metadata for CES "
                            + "Error is invalid...", throwable, BixbyError.UNKNOWN,
                            false));
                    done();
                    return;
                }
                Log.CoreSvc.e(TAG, "Got gRPC exception", throwable);
                String errorId = cesErrorMetadata.errorId;
                if (errorId != null) {
                    BixbyTracker.trackEvent(TrackingEvent.CES_ERROR_ID, errorId);
                }
                // Maps the server's string error code to a numeric code that is used both for the
                // report filter and by the error handler.
                int errorCode = VivGrpcHelper.getVivErrorCode(cesErrorMetadata.errorCode);
                LogCoreProd.e(TAG_CES, "Error.\n" + "Code = " + cesErrorMetadata.errorCode + " "
                        + "[" + errorCode + "], status code = " + statusCode + ", error Id = "
                        + cesErrorMetadata.errorId);
                // Excluded codes are logged as warnings but not tracked. The handler still
                // receives them, with shouldReport set to false.
                boolean shouldReport = !excludeErrorFromReport(errorCode);
                if (shouldReport) {
                    Log.CoreSvc.e(TAG, "\nStatus.Code is "
                        + statusCode + "\nDescription: " + description + "\n"
                        + cesErrorMetadata.toString(), throwable);
                    LogCoreProd.e(TAG_CES, "Status.Code is "
                            + statusCode + "\nDescription: " + description + "\n"
                            + cesErrorMetadata.toString());
                    // A missing server code is tracked under the placeholder noErrorCode, so the
                    // event is still recorded.
                    String errorCodeToReport = cesErrorMetadata.errorCode == null ?
                            "noErrorCode" : cesErrorMetadata.errorCode;
                    BixbyTracker.trackEvent(TrackingEvent.GRPC_ERROR_CODE, errorCodeToReport);
                } else {
                    String logMsg = "Do not track error: "
                            + errorCode + "\nStatus.Code is " + statusCode + "\nDescription: "
                            + description + "\n" + cesErrorMetadata.toString();
                    Log.CoreSvc.w(TAG, logMsg);
                    LogCoreProd.e(TAG_CES, logMsg);
                }
                CesErrorHandler.handleErrorCode(
                        throwable,
                        cesErrorMetadata,
                        description,
                        errorCode,
                        statusCode.value(),
                        shouldReport
                );
            } else {
                Log.CoreSvc.e(TAG, "Error (non-gRPC)", throwable);
                LogCoreProd.e(TAG_CES, "Error (non-gRPC)");
                ErrorUtil.publishError(
                    new BixbyErrorNotification("Server side error trailers are null",
                        throwable, BixbyError.GRPC_FAILURE, true));
            }
        } else {
            Log.CoreSvc.e(TAG, "Failure", throwable);
            LogCoreProd.e(TAG_CES, "Failure");
        }

        // Cancel current task anyway.
        done();
    }

    /**
     * Every terminal callback ends here, forwarding the cancel flag and the current stream (which
     * may still be null) to the listener.
     */
    public final void done() {
        this.onStreamCancelListener.onCancel(requestWasCanceled, this.grpcStream);
    }

    /**
     * Only an ASR result transcribed as empty text is excluded; every other code is reported.
     */
    public final boolean excludeErrorFromReport(int errorCode) {
        if (errorCode == VivErrorCode.ASR_TRANSCRIBED_AS_EMPTY_TEXT.getNumber()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCancel(String reason) {
        Log.CoreSvc.i(TAG, "onCancel");
        LogCoreProd.d("[Cloud][CES][Request]", "Stream Canceled");
        // The flag is set before done so the listener receives true.
        requestWasCanceled = true;

        // The server is asked to abort capsule execution, with the caller's reason plus a fixed
        // suffix, before the listener is notified.
        BixbyRequest abortCapsuleExecutionRequest = bixbyRequestCreator
            .createAbortCapsuleExecutionRequest(reason + ", and Stream is canceled explicitly");
        grpcStream.sendRequest(abortCapsuleExecutionRequest.getRequestData());
        done();
    }

    @Override
    public void onComplete() {
        Log.CoreSvc.i(TAG, "onComplete");
        LogCoreProd.d("[Cloud][CES][Request]", "Stream Completed");
        done();
    }

    private static final String TAG = "BixbyGrpcStreamObserver";
    private static final String TAG_CES = "CES";
}

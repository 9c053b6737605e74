/*
 * Observes one gRPC response stream for a cloud request and reports its end to a ResultCallback.
 * onCancel, onComplete and onError each finish by calling notifyCompletion, which passes the
 * finished flag and the stream last given to setStream. onCancel also sends an abort request on
 * that stream. onNext only captures responses for debugging. onError classifies the failure, logs
 * and tracks it, and routes it to ErrorReporter or CesErrorHandler.
 */
package com.samsung.android.bixby.agent.request;

import static com.samsung.android.bixby.agent.common.logging.LogModule.CoreSvc;

import android.content.Context;
import android.os.Build;

import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.diagnostics.DiagMonLogHelper;
import com.samsung.android.bixby.agent.error.ErrorResponse;
import com.samsung.android.bixby.agent.event.ErrorReporter;
import com.samsung.android.bixby.agent.helpers.VivGrpcHelper;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.network.NetworkConnectivity;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.provider.CesErrorHandler;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.viv.stream.VivResponseObserver;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.util.mockserver.VivDataCaptureHelper;
import com.tellerix.protos.status.VivErrorCode;
import com.tellerix.protos.viv.VivResponse;

import io.grpc.Status;

public final class BixbyGrpcStreamObserver implements VivResponseObserver {
    private static final String TAG = "BixbyGrpcStreamObserver";

    private final BixbyRequestCreator requestCreator;
    private final ResultCallback completionHandler;
    /**
     * Set true only by onCancel, so the callback can tell a cancelled stream from one that
     * completed or failed.
     */
    private boolean finished = false;
    /**
     * Stays null until setStream is called. onCancel needs it to send the abort request.
     */
    private GrpcStream grpcStream = null;

    public BixbyGrpcStreamObserver(BixbyRequestCreator requestCreator, ResultCallback resultHandler) {
        this.requestCreator = requestCreator;
        this.completionHandler = resultHandler;
    }

    private void notifyCompletion() {
        completionHandler.onResult(finished, grpcStream);
    }

    private boolean isEmptyTextError(int code) {
        // Compares against the proto enum's number, so it works on the int returned by
        // VivGrpcHelper.parseErrorCode.
        return code == VivErrorCode.ASR_TRANSCRIBED_AS_EMPTY_TEXT.getNumber();
    }

    @Override
    public void onCancel(String reason) {
        CoreSvc.info(TAG, "onCancel");
        DebugLog.logInfo("[Cloud][CES][Request]", "Stream Canceled, AbortCapsuleExecution Reason: " + reason);
        // Set before notifying so the callback sees the cancel as finished.
        finished = true;
        BixbyRequest bixbyRequest = requestCreator.createAbortCapsuleExecutionRequest(reason);
        if (grpcStream != null) {
            grpcStream.send(bixbyRequest.getVivRequest());
        } else {
            CoreSvc.warn(TAG, "fail to sending AbortCapsuleExecution request; grpcStream is null");
        }
        // Completion is reported whether or not the abort request could be sent.
        notifyCompletion();
    }

    @Override
    public void setStream(GrpcStream stream) {
        this.grpcStream = stream;
    }

    @Override
    public void onNext(VivResponse value) {
        CoreSvc.info(TAG, "onNext");
        // Captures a response only on eng builds with data capture enabled in preferences;
        // otherwise responses are ignored here.
        if (Build.TYPE.equals("eng") && new BixbyConfigPreferences().isCaptureData()) {
            VivDataCaptureHelper.logResponse(value, ConversationSession.getInstance().getConversationId());
        }
    }

    @Override
    public void onComplete() {
        CoreSvc.info(TAG, "onComplete");
        DebugLog.logInfo("[Cloud][CES][Request]", "Stream Completed");
        notifyCompletion();
    }

    @Override
    public void onError(Throwable throwable) {
        CoreSvc.info(TAG, "onError");
        Status.Code errorStatus = VivGrpcHelper.getErrorStatus(throwable);
        String errorMessage = VivGrpcHelper.getErrorMessage(throwable);
        Context ctx = ContextHolder.getContext();
        // A lost network takes precedence over any server error detail: the error is reported as
        // no network and the trailers are never parsed. When no Context is available, the network
        // check is skipped and the status is examined instead.
        if (ctx != null
                && !NetworkConnectivity.isConnected(ctx)) {
            ErrorReporter.reportError(new ErrorEvent(
                    "No Network",
                    throwable,
                    ErrorCode.NO_NETWORK_IN_PROCESSING,
                    true));
        } else {
            // A null status means the throwable carries no gRPC status, so only a failure log is
            // written before completion is notified.
            if (errorStatus != null) {
                final ErrorResponse errorResponse = VivGrpcHelper.parseTrailers(throwable);

                if (errorResponse != null) {
                    // Trailers that parse to no error count as invalid metadata. The error is
                    // reported as unknown and completion is notified here, then the method returns
                    // so the final notifyCompletion does not run a second time.
                    if (errorResponse.isNoError()) {
                        DebugLog.logError("CES", "Something went wrong, metadata for CES Error is invalid...\nthrowable.getMessage == " + throwable.getMessage());
                        ErrorReporter.reportError(new ErrorEvent(
                                "Something went wrong, metadata for CES Error is invalid...",
                                throwable,
                                ErrorCode.UNKNOWN,
                                false));
                        notifyCompletion();

                        String message = throwable.getMessage();
                        // A message containing Panic is also sent to diagnostics.
                        if (message.contains("Panic")) {
                            DiagMonLogHelper.reportGrpcPanic(throwable);
                        }

                        return;
                    }

                    CoreSvc.errorWithThrowable(TAG, "Got gRPC exception", throwable);
                    if (errorResponse.errorId != null) {
                        BixbyTracker.trackEvent(TrackingEvent.CES_ERROR_ID, errorResponse.errorId);
                    }

                    int errorCode = VivGrpcHelper.parseErrorCode(errorResponse.errorCode);
                    DebugLog.logError("CES", "Error.\nCode = " + errorResponse.errorCode + " [" + errorCode + "], status code = " + errorStatus + ", error Id = " + errorResponse.errorId);
                    // Example: when the parsed code equals ASR_TRANSCRIBED_AS_EMPTY_TEXT,
                    // trackError is false. Only a warning is logged and no GRPC_ERROR_CODE event
                    // is tracked, but CesErrorHandler still receives the error with trackError
                    // false.
                    boolean trackError = !isEmptyTextError(errorCode); // do not track asr empty text result
                    if (trackError) {
                        CoreSvc.errorWithThrowable(TAG,
                                "\nStatus.Code is " + errorStatus
                                        + "\nDescription: " + errorMessage + "\n" + errorResponse.toString(), throwable);
                        DebugLog.logError("CES", "Status.Code is " + errorStatus
                                + "\nDescription: " + errorMessage + "\n" + errorResponse.toString());
                        String errorCodeString = errorResponse.errorCode;
                        // A missing server code is tracked under a fixed placeholder so the event
                        // still carries a value.
                        if (errorCodeString == null) {
                            errorCodeString = "noErrorCode";
                        }
                        BixbyTracker.trackEvent(TrackingEvent.GRPC_ERROR_CODE, errorCodeString);
                    } else {
                        String errorStr = "Do not track error: " + errorCode
                                + "\nStatus.Code is " + errorStatus
                                + "\nDescription: " + errorMessage + "\n" + errorResponse.toString();
                        CoreSvc.warn(TAG, errorStr);
                        DebugLog.logError("CES", errorStr);
                    }

                    // errorStatus is non-null on this branch, so value() is reached only with a
                    // status.
                    CesErrorHandler.handleError(throwable, errorResponse, errorMessage, errorCode, errorStatus.value(), trackError);
                } else {
                    // The status is present but no trailers could be parsed, so the error is
                    // reported as a gRPC failure.
                    CoreSvc.errorWithThrowable(TAG, "Error (non-gRPC)", throwable);
                    DebugLog.logError("CES", "Error (non-gRPC)");
                    ErrorReporter.reportError(new ErrorEvent(
                            "Server side error trailers are null",
                            throwable,
                            ErrorCode.GRPC_FAILURE,
                            true));
                }
            } else {
                CoreSvc.errorWithThrowable(TAG, "Failure", throwable);
                DebugLog.logError("CES", "Failure");
            }
        }
        // Reached on every path except the invalid-metadata branch above, which has already
        // notified.
        notifyCompletion();
    }
}

/*
 * Turns a voice-service error into an ErrorEvent and hands it to ErrorReporter. The error type
 * picks the event: decoding and unknown failures become GRPC_FAILURE, an ASR failure paired with
 * an ABORTED gRPC code becomes CLIENT_NOT_SEND_AUDIO, and anything else becomes ASR_FAILURE or
 * CES_ERROR, the only case that copies the code and name from errorResponse.
 */
package com.samsung.android.bixby.agent.provider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.event.ErrorReporter;
import com.samsung.android.bixby.agent.helpers.VivGrpcHelper;
import com.samsung.android.bixby.agent.error.ErrorResponse;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.tellerix.protos.status.GrpcErrorCode;
import com.tellerix.protos.status.VivErrorCode;

public class CesErrorHandler {

    public static void handleError(Throwable cause, ErrorResponse errorResponse, String message, int errorType, int grpcErrorCode, boolean isOfflineMode) {
        ErrorEvent errorEvent;
        // Negative types mean no error, so nothing is reported.
        if (errorType < 0) {
            LogModule.CoreSvc.verbose("CesErrorHandler", "No error");
            return;
        }
        if (errorType == VivErrorCode.GRPC_DESERIALIZATION_FAILURE.getNumber()) {
            LogModule.CoreSvc.errorWithThrowable("CesErrorHandler", "De-serialization", cause);
            errorEvent = new ErrorEvent("Decoding failure, trailers are null", cause, ErrorCode.GRPC_FAILURE, isOfflineMode);
        } else if (errorType == VivErrorCode.UNKNOWN_FAILURE.getNumber()) {
            LogModule.CoreSvc.errorWithThrowable("CesErrorHandler", "Error", cause);
            errorEvent = new ErrorEvent("Server side error (StatusRuntimeException) trailers are null", cause, ErrorCode.GRPC_FAILURE, isOfflineMode);
        } else if (errorType == VivErrorCode.ASR_FAIL.getNumber() && grpcErrorCode == GrpcErrorCode.ABORTED.getNumber()) {
            LogModule.CoreSvc.errorWithThrowable("CesErrorHandler", "ASR_FAIL", cause);
            errorEvent = new ErrorEvent(message == null ? "null" : message, cause, ErrorCode.CLIENT_NOT_SEND_AUDIO, isOfflineMode);
        } else {
            // errorResponse is read only here, so it must be non-null for types not matched above;
            // a null message becomes the text "null".
            errorEvent = new ErrorEvent(message != null ? message : "null", cause, VivGrpcHelper.isAsrError(errorType) ? ErrorCode.ASR_FAILURE : ErrorCode.CES_ERROR, errorResponse.getErrorCode(), errorResponse.getErrorName(), isOfflineMode);
        }
        ErrorReporter.reportError(errorEvent);
    }

}

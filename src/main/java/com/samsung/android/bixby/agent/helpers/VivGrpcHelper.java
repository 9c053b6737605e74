/*
 * Interprets server failures: classifies numeric VivErrorCode values as ASR errors, parses code
 * strings into numbers, and pulls the description, status code and trailer metadata out of gRPC
 * StatusRuntimeException throwables. The throwable accessors check the type first and return null
 * instead of throwing, so callers may pass any throwable; parseErrorCode falls back to
 * UNKNOWN_FAILURE in the same spirit.
 */
package com.samsung.android.bixby.agent.helpers;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.error.ErrorResponse;
import com.tellerix.protos.status.VivErrorCode;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.Metadata;

public class VivGrpcHelper {

    public static final String LOG_TAG = "VivGrpcHelper";

    /**
     * Matches against eight ASR codes and logs an error on every match, so each call with an ASR
     * code adds a log line.
     */
    public static boolean isAsrError(int statusCode) {
        boolean isAsrError = statusCode == VivErrorCode.ASR_TRANSCRIBED_AS_EMPTY_TEXT.getNumber()
                || statusCode == VivErrorCode.ASR_AUDIO_DATA_INCOMPLETE.getNumber()
                || statusCode == VivErrorCode.ASR_FAIL.getNumber()
                || statusCode == VivErrorCode.ASR_VALIDATION_FAIL.getNumber()
                || statusCode == VivErrorCode.ASR_METADATA_ALREADY_SENT.getNumber()
                || statusCode == VivErrorCode.ASR_METADATA_NOT_SENT.getNumber()
                || statusCode == VivErrorCode.ASR_TIMEOUT.getNumber()
                || statusCode == VivErrorCode.ASR_AUDIO_TOO_NOISY.getNumber();

        if (isAsrError) {
            LogModule.CoreSvc.error(LOG_TAG, "There is ASR error: " + statusCode);
        }
        return isAsrError;
    }

    public static boolean isGrpcException(Throwable throwable) {
        return throwable instanceof StatusRuntimeException;
    }

    /**
     * A null or empty string returns UNKNOWN_FAILURE without logging.
     */
    public static int parseErrorCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            try {
                // Integer.valueOf parses decimal: "42" gives 42, while " 42" or "4x" throws
                // NumberFormatException, which is logged before falling back to UNKNOWN_FAILURE.
                return Integer.valueOf(code);
            } catch (Exception e) {
                LogModule.CoreSvc.errorWithThrowable(LOG_TAG, "Failed to convert, " + code, e);
            }
        }
        return VivErrorCode.UNKNOWN_FAILURE.getNumber();
    }

    /*
     * Method to extract trailer metadata from the gRPC exception.
     *
     * @return ErrorResponse, or null if there is none
     */
    public static ErrorResponse parseTrailers(Throwable throwable) {
        if (!(throwable instanceof StatusRuntimeException)) {
            LogModule.CoreSvc.warn(LOG_TAG, "parseTrailers fail");
            return null;
        }

        ErrorResponse errorResponse = null;
        StatusRuntimeException statusException = (StatusRuntimeException) throwable;

        // Trailers are null when the exception was built without them, and the method then returns
        // null.
        Metadata trailers = statusException.getTrailers();

        if (trailers != null) {
            errorResponse = new ErrorResponse(trailers);
        }
        return errorResponse;
    }

    /**
     * Method to extract error message from grpc throwable.
     */
    public static String getErrorMessage(Throwable throwable) {

        // Null for any other throwable type and whenever getStatus() returns null; getErrorStatus follows
        // the same rule.
        if (throwable instanceof StatusRuntimeException) {
            StatusRuntimeException statusException = (StatusRuntimeException) throwable;
            if (statusException.getStatus() != null) {
                return statusException.getStatus().getDescription();
            }
        }

        return null;
    }

    public static Status.Code getErrorStatus(Throwable throwable) {

        if (throwable instanceof StatusRuntimeException) {
            StatusRuntimeException statusException = (StatusRuntimeException) throwable;
            if (statusException.getStatus() != null) {
                // Returns the grpc Status.Code enum such as UNAVAILABLE; Status.Code.value() gives
                // its number.
                return statusException.getStatus().getCode();
            }
        }
        return null;

    }
}

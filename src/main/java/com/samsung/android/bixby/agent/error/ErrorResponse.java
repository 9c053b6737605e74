/*
 * Wraps the error headers of a gRPC Metadata object as fields that are read once at construction.
 * The getters and toString turn absent headers into the text "null", and isNoError reports whether
 * the identifying headers are all absent.
 */
package com.samsung.android.bixby.agent.error;

import io.grpc.Metadata;

public class ErrorResponse {
    public final String errorId;

    public final String errorCode;

    private final String errorName;

    private final String errorDetails;

    private final String errorExtended;

    /**
     * Each header is read as an ASCII string; any header missing from source leaves its field
     * null, which is why the getters below substitute text.
     */
    public ErrorResponse(Metadata source) {
        errorId = source.get(Metadata.Key.of(
                "error-id",
                Metadata.ASCII_STRING_MARSHALLER
        ));
        errorCode = source.get(Metadata.Key.of(
                "error-code",
                Metadata.ASCII_STRING_MARSHALLER
        ));
        errorDetails = source.get(Metadata.Key.of(
                "details",
                Metadata.ASCII_STRING_MARSHALLER
        ));
        errorName = source.get(Metadata.Key.of(
                "error-name",
                Metadata.ASCII_STRING_MARSHALLER
        ));
        errorExtended = source.get(Metadata.Key.of(
                "error-extended",
                Metadata.ASCII_STRING_MARSHALLER
        ));
    }

    /**
     * Returns the four-letter string "null" rather than a null reference, so callers can log or
     * compare the result without a null check.
     */
    public String getErrorCode() {
        return errorCode == null ? "null" : errorCode;
    }

    public String getErrorName() {
        return errorName == null ? "null" : errorName;
    }

    /**
     * @return true if no error id, error code or error name is present
     */
    public boolean isNoError() {
        return errorId == null && errorCode == null && errorName == null;
    }

    @Override
    public String toString() {
        // Unlike the getters, this also prints details and error-extended, one header per line,
        // with absent values shown as "null" by string concatenation.
        String sb = "{ error-id [" + errorId + "]\n" +
                "error-code [" + errorCode + "]\n" +
                "error-name [" + errorName + "]\n" +
                "details [" + errorDetails + "]\n" +
                "error-extended [" + errorExtended + "] }";
        return sb;
    }
}

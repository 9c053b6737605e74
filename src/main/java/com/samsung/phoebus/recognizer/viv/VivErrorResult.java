/*
 * Holds either a gRPC failure's status and trailing metadata or a plain description. It reports a
 * readable description and an error name taken from the trailers.
 */
package com.samsung.phoebus.recognizer.viv;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

public class VivErrorResult {
    public Status mStatus;
    public Metadata mMetadata;
    public String mDescription;

    public VivErrorResult() {
        this("unknown error");
    }

    public VivErrorResult(String description) {
        mDescription = description;
    }

    /**
     * Only a StatusRuntimeException fills status and metadata; for any other throwable all three
     * fields stay null, so getDescription returns the unknown-error text.
     */
    public VivErrorResult(Throwable throwable) {
        getErrorDetails(throwable);
    }

    /**
     * Once a status is set, its description wins over mDescription, even when the status carries
     * no description and null is returned.
     */
    public String getDescription() {
        if (mStatus != null) {
            return mStatus.getDescription();
        } else if (mDescription != null) {
            return mDescription;
        } else {
            return "unknown error";
        }
    }

    public String getErrorName() {
        return getDetailFromMetaData(mMetadata, "error-name");
    }

    public final void getErrorDetails(Throwable throwable) {
        if (throwable instanceof StatusRuntimeException) {
            final StatusRuntimeException e = (StatusRuntimeException) throwable;
            mStatus = ((StatusRuntimeException) throwable).getStatus();
            mMetadata = e.getTrailers();
        }
    }

    /**
     * Looks the key up as an ASCII string header and returns its last value. Returns null for null
     * metadata, for a null or empty key, or when the header is absent.
     */
    public final String getDetailFromMetaData(Metadata metaData, String key) {
        if (metaData == null || key == null || key.isEmpty()) {
            return null;
        } else {
            return metaData.get(Metadata.Key.of(key, Metadata.ASCII_STRING_MARSHALLER));
        }
    }
}

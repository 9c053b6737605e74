/*
 * Implemented by AnalyticsResponse and its Builder, so callers that only read ok and
 * analyticsReqId accept either.
 */
package com.tellerix.protos.analytics;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AnalyticsResponseOrBuilder extends MessageLiteOrBuilder {
    String getAnalyticsReqId();

    /**
     * Both implementations return analyticsReqId encoded as UTF-8.
     */
    ByteString getAnalyticsReqIdBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean getOk();

    @Override
    boolean isInitialized();
}

/*
 * Read-only accessors shared by HealthCheckResponse and its Builder.
 */
package com.tellerix.protos.healthCheck;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface HealthCheckResponseOrBuilder extends
        MessageLiteOrBuilder {
    HealthCheckResponse.TypeCase getTypeCase();

    /**
     * Both shown implementations return the empty default instead of null when unset.
     */
    ConnectionTestResponse getConnectionTestResponse();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}

/*
 * Read-only accessors shared by HealthCheckRequest and its Builder.
 */
package com.tellerix.protos.healthCheck;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface HealthCheckRequestOrBuilder extends
        MessageLiteOrBuilder {
    HealthCheckRequest.TypeCase getTypeCase();

    /**
     * Both shown implementations return the empty default instead of null when unset.
     */
    ConnectionTestRequest getConnectionTestRequest();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}

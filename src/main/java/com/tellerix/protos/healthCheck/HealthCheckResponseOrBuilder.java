package com.tellerix.protos.healthCheck;

import d.c.g.w;
import d.c.g.x;

/**
 * Accessors common to message and builder, letting callers take either.
 */
public interface HealthCheckResponseOrBuilder extends
        x {
    HealthCheckResponse.TypeCase getTypeCase();

    ConnectionTestResponse getConnectionTestResponse();

    w getDefaultInstanceForType();

    boolean isInitialized();
}

package com.tellerix.protos.healthCheck;

import d.c.g.w;
import d.c.g.x;

/**
 * Read accessors shared by message and builder, so callers accept either.
 */
public interface HealthCheckRequestOrBuilder extends
        x {
    HealthCheckRequest.TypeCase getTypeCase();

    ConnectionTestRequest getConnectionTestRequest();

    w getDefaultInstanceForType();

    boolean isInitialized();
}

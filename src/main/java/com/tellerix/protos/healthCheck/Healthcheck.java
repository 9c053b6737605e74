/*
 * Non-instantiable holder for one static registration hook.
 */
package com.tellerix.protos.healthCheck;

import com.google.protobuf.ExtensionRegistryLite;

public final class Healthcheck {
    private Healthcheck() {
    }

    /**
     * Adds nothing to registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}

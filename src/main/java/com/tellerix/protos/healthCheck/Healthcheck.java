package com.tellerix.protos.healthCheck;

import d.c.g.l_2;

public final class Healthcheck {
    private Healthcheck() {
    }

    /**
     * No extensions are declared here, so there is nothing to register.
     */
    public static void registerAllExtensions(l_2 registry) {
    }
}

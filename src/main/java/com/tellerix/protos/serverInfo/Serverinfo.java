package com.tellerix.protos.serverInfo;

import d.c.g.l_2;

/**
 * Holds no state. registerAllExtensions adds nothing to the registry.
 */
public final class Serverinfo {
    private Serverinfo() {}
    public static void registerAllExtensions(
            l_2 registry) {
    }
}

package com.tellerix.protos.codec;

import d.c.g.l_2;

public final class Codec {
    private Codec() {
    }

    /**
     * The body is empty, so the registry passed in is left unchanged.
     */
    public static void registerAllExtensions(final l_2 registry) {
    }
}

package com.tellerix.protos.tts;

import d.c.g.l_2;

public final class Tts {

    private Tts() {
    }

    /**
     * The body is empty, so the registry passed in is left unchanged.
     */
    public static void registerAllExtensions(l_2 extensionRegistry) {
    }
}

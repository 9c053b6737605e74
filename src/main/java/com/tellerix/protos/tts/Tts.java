/*
 * Registers no extensions: the constructor is private, and registerAllExtensions leaves its
 * registry unchanged.
 */
package com.tellerix.protos.tts;

import com.google.protobuf.ExtensionRegistryLite;

public final class Tts {

    private Tts() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }
}

/*
 * Holds no state and registers no extensions; the private constructor blocks instantiation.
 */
package com.tellerix.protos.refreshConversation;

import com.google.protobuf.ExtensionRegistryLite;

public final class Refreshconversation {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private Refreshconversation() {
    }
}

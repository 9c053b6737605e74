/*
 * Holder class with no instances; registerAllExtensions leaves the registry unchanged.
 */
package com.tellerix.protos.codec;

import com.google.protobuf.ExtensionRegistryLite;

public final class Codec {
    private Codec() {
    }

    public static void registerAllExtensions(final ExtensionRegistryLite registry) {
    }
}

/*
 * Provides registerAllExtensions, which adds nothing to the given registry; the private
 * constructor blocks instantiation.
 */
package com.tellerix.protos.serverInfo;

import com.google.protobuf.ExtensionRegistryLite;

public final class Serverinfo {
    private Serverinfo() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}

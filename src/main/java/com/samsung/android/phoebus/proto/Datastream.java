/*
 * Uninstantiable holder whose extension registration adds nothing to the given registry.
 */
package com.samsung.android.phoebus.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class Datastream {
    private Datastream() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}

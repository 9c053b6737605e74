/*
 * Holds a registerAllExtensions hook that adds nothing to the given registry.
 */
package com.tellerix.protos.asr;

import com.google.protobuf.ExtensionRegistryLite;

public final class Asr {
  private Asr() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

/*
 * Uninstantiable holder whose extension registration does nothing.
 */
package com.tellerix.protos.shared;

import com.google.protobuf.ExtensionRegistryLite;

public final class Shared {
  private Shared() {}

  /**
   * Returns without touching the given registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

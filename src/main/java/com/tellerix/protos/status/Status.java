/*
 * Holder class with an empty extension registration method.
 */
package com.tellerix.protos.status;

import com.google.protobuf.ExtensionRegistryLite;

public final class Status {
  /**
   * Private, so callers use only the static method.
   */
  private Status() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

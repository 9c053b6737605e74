/*
 * Holds no extensions, so registerAllExtensions leaves the given registry unchanged.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ExtensionRegistryLite;

public final class Viv {
  private Viv() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

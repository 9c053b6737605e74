/*
 * Class with a private constructor; registerAllExtensions adds nothing to the registry.
 */
package com.tellerix.protos.mde;

import com.google.protobuf.ExtensionRegistryLite;

public final class Mde {
  private Mde() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

/*
 * Non-instantiable holder; registerAllExtensions leaves the passed registry unchanged.
 */
package com.tellerix.protos.observation;

import com.google.protobuf.ExtensionRegistryLite;

public final class Observations {
  private Observations() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

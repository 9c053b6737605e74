/*
 * Offers a registerAllExtensions hook that leaves the given registry unchanged.
 */
package com.tellerix.protos.asr2;

import com.google.protobuf.ExtensionRegistryLite;

public final class Asr2 {
  private Asr2() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

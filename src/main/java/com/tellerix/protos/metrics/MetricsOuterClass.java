/*
 * Non-instantiable holder; registerAllExtensions leaves the passed registry unchanged.
 */
package com.tellerix.protos.metrics;

import com.google.protobuf.ExtensionRegistryLite;

public final class MetricsOuterClass {
  private MetricsOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

package com.tellerix.protos.metrics;

import d.c.g.l_2;

public final class MetricsOuterClass {
  private MetricsOuterClass() {}
  /**
   * Has an empty body, so calling it leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      l_2 registry) {
  }
}

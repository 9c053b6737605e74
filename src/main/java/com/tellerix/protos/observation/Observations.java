package com.tellerix.protos.observation;

import d.c.g.l_2;

public final class Observations {
  private Observations() {}
  /**
   * Has an empty body, so calling it leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      l_2 registry) {
  }
}

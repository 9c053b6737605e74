package com.tellerix.protos.shared;

import d.c.g.l_2;

public final class Shared {
  private Shared() {}

  /**
   * Declares no extensions, so there is nothing to register; calling it does nothing.
   */
  public static void registerAllExtensions(
      l_2 registry) {
  }
}

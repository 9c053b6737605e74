package com.tellerix.protos.status;

import d.c.g.l_2;

public final class Status {
  private Status() {}

  /**
   * Declares no extensions, so there is nothing to register; calling it does nothing.
   */
  public static void registerAllExtensions(
      l_2 registry) {
  }
}

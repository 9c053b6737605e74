package com.tellerix.protos.viv;

import d.c.g.l_2;

public final class Viv {
  private Viv() {}
  /**
   * Registers nothing. The registry passed in is left as it was.
   */
  public static void registerAllExtensions(
      l_2 registry) {
  }
}

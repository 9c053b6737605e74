package com.tellerix.protos.service;

import d.c.g.l_2;

public final class Index {
  private Index() {}

  /**
   * Declares no extensions, so there is nothing to register; calling it does nothing.
   */
  public static void registerAllExtensions(
      l_2 registry) {
  }
}

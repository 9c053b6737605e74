package com.tellerix.protos.asr;

/**
 * registerAllExtensions is empty: this class adds nothing to the registry.
 */
public final class Asr {
  private Asr() {}
  public static void registerAllExtensions(
      d.c.g.l_2 registry) {
  }
}

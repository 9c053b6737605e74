package com.tellerix.protos.asr2;

/**
 * registerAllExtensions is empty: this class adds nothing to the registry.
 */
public final class Asr2 {
  private Asr2() {}
  public static void registerAllExtensions(
      d.c.g.l_2 registry) {
  }
}

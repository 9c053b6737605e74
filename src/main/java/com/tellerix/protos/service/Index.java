/*
 * Static holder class; its extension registration adds nothing.
 */
package com.tellerix.protos.service;

import com.google.protobuf.ExtensionRegistryLite;

public final class Index {
  private Index() {}

  /**
   * Empty body, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

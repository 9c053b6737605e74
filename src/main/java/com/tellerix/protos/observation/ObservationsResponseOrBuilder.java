package com.tellerix.protos.observation;

import d.c.g.w;
import d.c.g.x;

/**
 * Implemented by ObservationsResponse and its Builder, so ok reads the same on either.
 */
public interface ObservationsResponseOrBuilder extends
    x {

  /**
   * <code>bool ok = 1;</code>
   * @return The ok.
   */
  boolean getOk();

  @Override
  w getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}

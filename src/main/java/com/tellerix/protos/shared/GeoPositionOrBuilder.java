package com.tellerix.protos.shared;

import d.c.g.w;
import d.c.g.x;

/**
 * Read-only view shared by GeoPosition and its Builder.
 */
public interface GeoPositionOrBuilder extends
    x {

  /**
   * <code>double latitude = 1;</code>
   */
  double getLatitude();

  /**
   * <code>double longitude = 2;</code>
   */
  double getLongitude();

  /**
   * <code>double accuracy = 3;</code>
   */
  double getAccuracy();

  /**
   * <code>bool locationDisabled = 4;</code>
   */
  boolean getLocationDisabled();

  @Override
  w getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}

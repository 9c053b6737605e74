package com.tellerix.protos.shared;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by GeoPosition and its Builder.
 */
public interface GeoPositionOrBuilder extends
    MessageLiteOrBuilder {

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
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}

/*
 * Read accessors that both DrivingModeDisplay and its Builder implement, so code can read either
 * one.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DrivingModeDisplayOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  int getValueValue();
  /**
   * Stored numbers outside 0..2 read as UNRECOGNIZED, while getValueValue returns the raw number.
   */
  DrivingModeDisplay.DisplayValue getValue();

  @Override
  boolean isInitialized();
}

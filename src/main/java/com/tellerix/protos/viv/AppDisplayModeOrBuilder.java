package com.tellerix.protos.viv;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by AppDisplayMode and its Builder; getValue maps unknown numbers to
 * UNRECOGNIZED.
 */
public interface AppDisplayModeOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>AppDisplayMode.DisplayValue value = 1;</code>
   * @return The enum numeric value on the wire for value.
   */
  int getValueValue();
  /**
   * <code>AppDisplayMode.DisplayValue value = 1;</code>
   * @return The value.
   */
  com.tellerix.protos.viv.AppDisplayMode.DisplayValue getValue();
}

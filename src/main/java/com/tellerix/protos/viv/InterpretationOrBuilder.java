/*
 * Read-only view of the intent field, implemented by both Interpretation and its Builder, so code
 * can read a built message or a builder the same way.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface InterpretationOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>string intent = 1;</code>
   */
  String getIntent();
  /**
   * <code>string intent = 1;</code>
   */
  ByteString
      getIntentBytes();

  @Override
  boolean isInitialized();
}

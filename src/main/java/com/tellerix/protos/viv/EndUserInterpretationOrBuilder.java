/*
 * Read accessors that both EndUserInterpretation and its Builder implement.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface EndUserInterpretationOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  String getIntent();
  /**
   * Returns the UTF-8 encoding of getIntent, which is empty when the intent is unset.
   */
  ByteString
      getIntentBytes();

  @Override
  boolean isInitialized();
}

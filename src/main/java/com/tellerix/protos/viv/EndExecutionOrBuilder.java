/*
 * Read accessors that both EndExecution and its Builder implement, so code can read either one.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface EndExecutionOrBuilder extends
    MessageLiteOrBuilder {

  boolean getAsrFailure();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}

/*
 * Read-only view for AsrFinished, which declares no fields, so only the inherited accessors
 * remain.
 */
package com.tellerix.protos.asr2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AsrFinishedOrBuilder extends
    MessageLiteOrBuilder {

  @java.lang.Override
  MessageLite getDefaultInstanceForType();

  @java.lang.Override
  boolean isInitialized();
}

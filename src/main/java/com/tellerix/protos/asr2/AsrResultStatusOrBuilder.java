/*
 * Read-only getters for the status code and message, shared by the message and its builder.
 */
package com.tellerix.protos.asr2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AsrResultStatusOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * An unset code also reads as zero.
   */
  int getStatusCode();

  String getStatusMsg();

  ByteString getStatusMsgBytes();

  @Override
  boolean isInitialized();
}

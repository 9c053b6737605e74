/*
 * Read-only getters for the three string fields, shared by the message and its builder, which
 * reads them from its current instance.
 */
package com.tellerix.protos.asr2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AsrReadyOrBuilder extends MessageLiteOrBuilder {
  String getCesReqId();

  /**
   * Each call encodes the current string as UTF-8 into a new ByteString.
   */
  ByteString getCesReqIdBytes();

  String getCesVersion();

  ByteString getCesVersionBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  String getProtoDefsVersion();

  ByteString getProtoDefsVersionBytes();

  @Override
  boolean isInitialized();
}

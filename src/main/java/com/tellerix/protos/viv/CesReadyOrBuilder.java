/*
 * Read-only view of cesReqId, implemented by CesReady and its Builder; the Builder's getters read
 * its current instance.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CesReadyOrBuilder extends MessageLiteOrBuilder {

  /**
   * <code>string cesReqId = 1;</code>
   */
  String getCesReqId();
  /**
   * <code>string cesReqId = 1;</code>
   */
  ByteString
      getCesReqIdBytes();

  /**
   * For CesReady this is the default instance, whose id is empty.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}

/*
 * Read-only accessors that both the message and its Builder implement, so callers can read the
 * session id and scope from either.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface CapsuleExecutionStartingOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  String getExecutionSessionId();
  ByteString
      getExecutionSessionIdBytes();

  boolean hasExecutionScope();
  /**
   * Both implementations return the default scope instead of null when unset; use
   * hasExecutionScope to tell the two apart.
   */
  CapsuleExecutionScope getExecutionScope();

  @Override
  boolean isInitialized();
}

/*
 * Read-only accessors for a message and its builder, exposing three string fields both as a String
 * and as bytes.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ClientFunctionCallOrBuilder extends
    MessageLiteOrBuilder {

  String getActionId();

  /**
   * Same action id in ByteString form.
   */
  ByteString
      getActionIdBytes();

  String getArgumentsJson();

  ByteString
      getArgumentsJsonBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  String getServiceCallId();

  ByteString
      getServiceCallIdBytes();

  @Override
  boolean isInitialized();
}

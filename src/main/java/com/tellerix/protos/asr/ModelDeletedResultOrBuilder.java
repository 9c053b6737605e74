/*
 * Read-only view shared by ModelDeletedResult and its Builder: the deleted flag, a numeric status
 * code and a status message, also readable as UTF-8 bytes.
 */
package com.tellerix.protos.asr;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ModelDeletedResultOrBuilder extends
    MessageLiteOrBuilder {

  @java.lang.Override
  MessageLite getDefaultInstanceForType();

  boolean getDeleted();

  int getStatusCode();

  java.lang.String getStatusMsg();
  ByteString
      getStatusMsgBytes();

  @java.lang.Override
  boolean isInitialized();
}

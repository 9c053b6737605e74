/*
 * Read-only accessors shared by a protobuf-lite message and its builder, covering four string
 * fields, each also readable as a ByteString.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CapsuleInfoOrBuilder extends
    MessageLiteOrBuilder {

  String getAndroidAppId();

  /**
   * Same field as getAndroidAppId, as UTF-8 bytes.
   */
  ByteString
      getAndroidAppIdBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  String getId();

  ByteString
      getIdBytes();

  String getIconUrl();

  ByteString
      getIconUrlBytes();

  String getDisplayName();

  ByteString
      getDisplayNameBytes();

  @Override
  boolean isInitialized();
}

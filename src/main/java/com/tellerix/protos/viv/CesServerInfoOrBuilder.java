/*
 * Read-only view of version and protoDefsVersion, implemented by CesServerInfo and its Builder so
 * code can read either one the same way.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CesServerInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * <code>string version = 1;</code>
   */
  String getVersion();
  /**
   * <code>string version = 1;</code>
   */
  ByteString
      getVersionBytes();

  /**
   * <code>string protoDefsVersion = 2;</code>
   */
  String getProtoDefsVersion();
  /**
   * <code>string protoDefsVersion = 2;</code>
   */
  ByteString
      getProtoDefsVersionBytes();

  /**
   * Gives the default instance, where both strings are empty.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}

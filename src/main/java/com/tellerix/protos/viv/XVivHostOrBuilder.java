package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by XVivHost and its Builder, so readers can accept either one.
 */
public interface XVivHostOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.tellerix.protos.viv.XVivHost)
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>string value = 1;</code>
   * @return The value.
   */
  String getValue();
  /**
   * <code>string value = 1;</code>
   * @return The bytes for value.
   */
  ByteString
      getValueBytes();

  @Override
  boolean isInitialized();
}

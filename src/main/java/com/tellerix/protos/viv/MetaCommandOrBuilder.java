/*
 * Declares the commandId reads implemented by both the message and its builder, so callers can
 * read either one alike.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public  interface
    MetaCommandOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string commandId = 1;</code>
   */
  String getCommandId();
  /**
   * <code>string commandId = 1;</code>
   */
  ByteString
      getCommandIdBytes();

  /**
   * Redeclared unchanged from the parent interface.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}

package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access common to DeviceStateWaitAborted and its Builder.
 */
public interface DeviceStateWaitAbortedOrBuilder extends MessageLiteOrBuilder {

  /**
   * <code>string message = 1;</code>
   */
  String getMessage();

  /**
   * <code>string message = 1;</code>
   */
  ByteString getMessageBytes();
}

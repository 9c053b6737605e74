/*
 * Read-only accessors for the isPrompt flag, implemented by CapsuleRequestFinished and its
 * builder; an unset flag reads as false.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CapsuleRequestFinishedOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>bool isPrompt = 1;</code>
   */
  boolean getIsPrompt();

  @Override
  boolean isInitialized();
}

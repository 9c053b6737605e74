package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, letting callers read fields without
 * knowing which of the two they hold.
 */
public interface CapsuleExecutionInterruptedOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>CapsuleExecutionScope executionScope = 1;</code>
   */
  boolean hasExecutionScope();
  /**
   * <code>CapsuleExecutionScope executionScope = 1;</code>
   */
  CapsuleExecutionScope getExecutionScope();

  /**
   * <code>bool transactionCurrent = 2;</code>
   */
  boolean getTransactionCurrent();

  /**
   * <code>bool transactionActive = 3;</code>
   */
  boolean getTransactionActive();

  /**
   * <code>bool isPrompt = 4;</code>
   */
  boolean getIsPrompt();

  /**
   * <code>string description = 5;</code>
   */
  String getDescription();
  /**
   * <code>string description = 5;</code>
   */
  ByteString
      getDescriptionBytes();

  /**
   * For this message always true, as it declares no required fields.
   */
  @Override
  boolean isInitialized();
}

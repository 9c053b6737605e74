package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by Message and its Builder. Only text has a has-method; for the other fields,
 * unset reads as empty or false.
 */
public interface MessageOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>SpeechString text = 1;</code>
   */
  SpeechString getText();
  /**
   * <code>SpeechString text = 1;</code>
   */
  boolean hasText();

  /**
   * <code>bool temporary = 2;</code>
   */
  boolean getTemporary();

  /**
   * <code>string dialogMode = 3;</code>
   */
  String getDialogMode();
  /**
   * <code>string dialogMode = 3;</code>
   */
  ByteString
      getDialogModeBytes();

  /**
   * <code>string json = 4;</code>
   */
  String getJson();
  /**
   * <code>string json = 4;</code>
   */
  ByteString
      getJsonBytes();

  @Override
  boolean isInitialized();
}

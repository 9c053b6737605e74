package com.tellerix.protos.healthCheck;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by ServiceParams and its Builder, so code can read either one without
 * building first.
 */
public interface ServiceParamsOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>string rampcode = 1;</code>
   * @return The rampcode.
   */
  String getRampcode();
  /**
   * <code>string rampcode = 1;</code>
   * @return The bytes for rampcode.
   */
  ByteString
      getRampcodeBytes();

  /**
   * <code>string language = 2;</code>
   * @return The language.
   */
  String getLanguage();
  /**
   * <code>string language = 2;</code>
   * @return The bytes for language.
   */
  ByteString
      getLanguageBytes();

  @Override
  boolean isInitialized();
}

/*
 * Read-only view shared by SpeechString and its Builder, so callers can read display, speech and
 * ttsId from either one; the Builder answers by reading its current instance.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SpeechStringOrBuilder extends
    MessageLiteOrBuilder {

  @java.lang.Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>string display = 1;</code>
   */
  java.lang.String getDisplay();
  /**
   * <code>string display = 1;</code>
   */
  ByteString
      getDisplayBytes();

  /**
   * <code>string speech = 2;</code>
   */
  java.lang.String getSpeech();
  /**
   * <code>string speech = 2;</code>
   */
  ByteString
      getSpeechBytes();

  /**
   * Zero means unset, and writeTo leaves it out.
   */
  int getTtsId();

  @java.lang.Override
  boolean isInitialized();
}

/*
 * Read-only getters for a transcription result: a nested formatted transcription, two flags, and
 * several deprecated text fields, each with a ByteString variant.
 */
package com.tellerix.protos.asr2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TranscriptionResultOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  TranscriptionResult.FormattedTranscription getFormattedTranscription();

  boolean getInvalidWakeup();

  @Deprecated
  String getText();

  @Deprecated
  String getTextAnimationTimings();

  @Deprecated
  ByteString getTextAnimationTimingsBytes();

  @Deprecated
  ByteString getTextBytes();

  @Deprecated
  String getTokenizedText();

  @Deprecated
  ByteString getTokenizedTextBytes();

  boolean getTranscriptionCompleted();

  /**
   * Of all these getters, only the nested message has a presence check.
   */
  boolean hasFormattedTranscription();

  @Override
  boolean isInitialized();
}

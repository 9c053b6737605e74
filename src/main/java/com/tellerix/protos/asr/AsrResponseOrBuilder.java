/*
 * Read-only accessors for a response message: its text in String and ByteString forms, boolean
 * flags, and two sub-messages that each pair with a has-check.
 */
package com.tellerix.protos.asr;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AsrResponseOrBuilder extends
    MessageLiteOrBuilder {

  @java.lang.Override
  MessageLite getDefaultInstanceForType();

  java.lang.String getText();
  /**
   * Each String field also has a ByteString getter.
   */
  ByteString
      getTextBytes();

  boolean getFinal();

  /**
   * Only the two sub-messages have a has-check; a flag or string field that was never set reads as
   * false or empty.
   */
  boolean hasEnrollmentResult();
  AsrResponse.EnrollmentResult getEnrollmentResult();

  boolean hasVoiceRecognitionInvalid();
  AsrResponse.VoiceRecognitionInvalid getVoiceRecognitionInvalid();

  boolean getInvalidWakeup();

  java.lang.String getTokenizedText();
  ByteString
      getTokenizedTextBytes();

  java.lang.String getTextAnimationTimings();
  ByteString
      getTextAnimationTimingsBytes();

  boolean getEndpointed();

  @java.lang.Override
  boolean isInitialized();
}

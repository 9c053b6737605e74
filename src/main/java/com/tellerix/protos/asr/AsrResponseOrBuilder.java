package com.tellerix.protos.asr;

public interface AsrResponseOrBuilder extends
    d.c.g.x {

  @java.lang.Override
  d.c.g.w getDefaultInstanceForType();

  java.lang.String getText();
  /**
   * Each String field also has a d.c.g.f_2 getter.
   */
  d.c.g.f_2
      getTextBytes();

  boolean getFinal();

  /**
   * Only the two message-typed fields have has* checks; the String and boolean getters have none.
   */
  boolean hasEnrollmentResult();
  AsrResponse.EnrollmentResult getEnrollmentResult();

  boolean hasVoiceRecognitionInvalid();
  AsrResponse.VoiceRecognitionInvalid getVoiceRecognitionInvalid();

  boolean getInvalidWakeup();

  java.lang.String getTokenizedText();
  d.c.g.f_2
      getTokenizedTextBytes();

  java.lang.String getTextAnimationTimings();
  d.c.g.f_2
      getTextAnimationTimingsBytes();

  boolean getEndpointed();

  @java.lang.Override
  boolean isInitialized();
}

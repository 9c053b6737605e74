package com.tellerix.protos.asr2;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Only the formatted transcription has a has-method. The boolean and string getters offer no
 * presence check, so false or "" may mean unset.
 */
public interface TranscriptionResultOrBuilder extends x {
  @Override
  w getDefaultInstanceForType();

  TranscriptionResult.FormattedTranscription getFormattedTranscription();

  boolean getInvalidWakeup();

  @Deprecated
  String getText();

  @Deprecated
  String getTextAnimationTimings();

  @Deprecated
  f_2 getTextAnimationTimingsBytes();

  @Deprecated
  f_2 getTextBytes();

  @Deprecated
  String getTokenizedText();

  @Deprecated
  f_2 getTokenizedTextBytes();

  boolean getTranscriptionCompleted();

  /**
   * Use this to tell an unset formatted transcription apart from one that is set.
   */
  boolean hasFormattedTranscription();

  @Override
  boolean isInitialized();
}

package com.tellerix.protos.asr2;

import d.c.g.w;
import d.c.g.x;

/**
 * hasAsrResultStatus is the only presence check declared here. Read getTypeCase before the
 * case-specific getters.
 */
public interface VoiceEnrollmentResultOrBuilder extends x {
  AsrResultStatus getAsrResultStatus();

  @Override
  w getDefaultInstanceForType();

  VoiceEnrollmentResult.EnrollmentFinished getEnrollmentFinished();

  VoiceEnrollmentResult.TypeCase getTypeCase();

  VoiceEnrollmentResult.ValidUtterance getValidUtterance();

  boolean hasAsrResultStatus();

  @Override
  boolean isInitialized();
}

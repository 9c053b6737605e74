package com.tellerix.protos.asr2;

public interface Asr2ResponseOrBuilder extends
    d.c.g.x {

  /**
   * None of these six result getters has a has* check; getTypeCase is declared next to them.
   */
  TranscriptionResult getTranscriptionResult();

  VoiceEnrollmentResult getVoiceEnrollmentResult();

  VoiceModelDeletedResult getVoiceModelDeletedResult();

  VoiceRecognitionInvalid getVoiceRecognitionInvalid();

  AsrReady getAsrReady();

  AsrFinished getAsrFinished();

  @java.lang.Override
  d.c.g.w getDefaultInstanceForType();

  public Asr2Response.TypeCase getTypeCase();

  @java.lang.Override
  boolean isInitialized();
}

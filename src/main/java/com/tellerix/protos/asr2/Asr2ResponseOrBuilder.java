/*
 * Read-only view of a response carrying one of six results, such as a transcription or a voice
 * enrollment; getTypeCase reports which is set.
 */
package com.tellerix.protos.asr2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface Asr2ResponseOrBuilder extends
    MessageLiteOrBuilder {

  TranscriptionResult getTranscriptionResult();

  VoiceEnrollmentResult getVoiceEnrollmentResult();

  VoiceModelDeletedResult getVoiceModelDeletedResult();

  VoiceRecognitionInvalid getVoiceRecognitionInvalid();

  AsrReady getAsrReady();

  AsrFinished getAsrFinished();

  @java.lang.Override
  MessageLite getDefaultInstanceForType();

  /**
   * Read this before a result getter, since those getters come with no has-check.
   */
  public Asr2Response.TypeCase getTypeCase();

  @java.lang.Override
  boolean isInitialized();
}

/*
 * Read-only view of a request holding one of four events (init, audio data, VocabData or session
 * abort); getTypeCase tells which one is set.
 */
package com.tellerix.protos.asr2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface Asr2RequestOrBuilder extends
    MessageLiteOrBuilder {

  Asr2Request.Init getInitEvent();

  Asr2Request.AudioData getAudioDataEvent();

  Asr2Request.VocabData getVocabDataEvent();

  Asr2Request.AbortSession getAbortSessionEvent();

  @java.lang.Override
  MessageLite getDefaultInstanceForType();

  public Asr2Request.TypeCase getTypeCase();

  @java.lang.Override
  boolean isInitialized();
}

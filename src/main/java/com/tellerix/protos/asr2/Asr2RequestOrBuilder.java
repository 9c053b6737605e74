package com.tellerix.protos.asr2;

public interface Asr2RequestOrBuilder extends
    d.c.g.x {

  /**
   * None of these event getters has a has* check; getTypeCase is declared next to them.
   */
  Asr2Request.Init getInitEvent();

  Asr2Request.AudioData getAudioDataEvent();

  Asr2Request.VocabData getVocabDataEvent();

  Asr2Request.AbortSession getAbortSessionEvent();

  @java.lang.Override
  d.c.g.w getDefaultInstanceForType();

  public Asr2Request.TypeCase getTypeCase();

  @java.lang.Override
  boolean isInitialized();
}

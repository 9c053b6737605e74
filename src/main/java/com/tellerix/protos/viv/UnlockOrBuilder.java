package com.tellerix.protos.viv;

import d.c.g.w;
import d.c.g.x;

/**
 * Read side shared by Unlock and its Builder, so either can be passed.
 */
public interface UnlockOrBuilder extends
    x {

  boolean hasText();
  SpeechString getText();

  boolean getVoiceMatchBypass();

  @Override
  w getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}

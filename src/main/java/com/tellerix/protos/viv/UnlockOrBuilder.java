/*
 * Read-only view shared by Unlock and its Builder, so text and voiceMatchBypass read alike from
 * either.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UnlockOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasText();
  SpeechString getText();

  boolean getVoiceMatchBypass();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}

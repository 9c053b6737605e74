/*
 * Read-only getters for an enrollment result whose kind is reported by getTypeCase, plus a nested
 * status message.
 */
package com.tellerix.protos.asr2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VoiceEnrollmentResultOrBuilder extends MessageLiteOrBuilder {
  AsrResultStatus getAsrResultStatus();

  @Override
  MessageLite getDefaultInstanceForType();

  VoiceEnrollmentResult.EnrollmentFinished getEnrollmentFinished();

  VoiceEnrollmentResult.TypeCase getTypeCase();

  VoiceEnrollmentResult.ValidUtterance getValidUtterance();

  /**
   * Only the status message has a presence check here. The two enrollment getters do not.
   */
  boolean hasAsrResultStatus();

  @Override
  boolean isInitialized();
}

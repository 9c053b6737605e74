/*
 * Read-only accessors shared by a protobuf-lite message and its builder: string, bool and int
 * fields, plus three nested message fields that each have a has-method.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CapsuleLockInOrBuilder extends
    MessageLiteOrBuilder {

  String getCapsuleId();

  ByteString
      getCapsuleIdBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  String getMoment();

  ByteString
      getMomentBytes();

  boolean getAtPrompt();

  /**
   * Check this before getRePromptSpec to tell a set sub-message from an unset one.
   */
  boolean hasRePromptSpec();

  CapsuleLockIn.RePromptSpec getRePromptSpec();

  int getTimeoutSec();

  boolean hasVisualSpec();

  CapsuleLockIn.VisualSpec getVisualSpec();

  boolean hasTimeoutPageMessage();

  Message getTimeoutPageMessage();

  boolean getClearContextOnTimeout();

  @Override
  boolean isInitialized();
}

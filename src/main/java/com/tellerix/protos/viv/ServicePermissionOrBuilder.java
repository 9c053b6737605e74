/*
 * Read-only accessors shared by the message and its builder, giving each field's value, the UTF-8
 * bytes of the three strings, and whether text is set.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ServicePermissionOrBuilder extends MessageLiteOrBuilder {
  String getCapsuleId();

  ByteString getCapsuleIdBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  String getDisplayName();

  ByteString getDisplayNameBytes();

  String getIconUrl();

  ByteString getIconUrlBytes();

  int getPermissionCode();

  SpeechString getText();

  /**
   * Needed because getText returns the default SpeechString rather than null when text is unset.
   */
  boolean hasText();

  @Override
  boolean isInitialized();
}

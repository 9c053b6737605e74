/*
 * Read-only view shared by SystemPermission and its Builder, so text and permissionCode read alike
 * from either.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SystemPermissionOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasText();
  SpeechString getText();

  int getPermissionCode();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}

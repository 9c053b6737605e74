/*
 * Read-only accessors for a success payload, an error payload, and a getTypeCase value.
 */
package com.tellerix.protos.mde;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MdeResponseOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  MdeResponse.MdeSuccess getSuccess();

  MdeResponse.MdeError getError();

  MdeResponse.TypeCase getTypeCase();

  @Override
  boolean isInitialized();
}

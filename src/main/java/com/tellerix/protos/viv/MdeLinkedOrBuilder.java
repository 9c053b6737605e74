/*
 * Read-only accessors for an executor, a listener, an icon URL string for each with its ByteString
 * form, and a TypeCase value.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MdeLinkedOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  MdeLinked.MdeExecutor getExecutor();

  String getExecutorIconUrl();
  ByteString
      getExecutorIconUrlBytes();

  MdeLinked.MdeListener getListener();

  String getListenerIconUrl();
  ByteString
      getListenerIconUrlBytes();

  /**
   * Returns the type selector, whose possible values are declared in MdeLinked.
   */
  MdeLinked.TypeCase getTypeCase();

  @Override
  boolean isInitialized();
}

/*
 * Read-only view of the category string, implemented by CategoryParticipantResolution and its
 * Builder so either can be read the same way.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CategoryParticipantResolutionOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string category = 1;</code>
   */
  String getCategory();
  /**
   * <code>string category = 1;</code>
   */
  ByteString
      getCategoryBytes();

  /**
   * Gives the shared default instance, whose category is empty.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}

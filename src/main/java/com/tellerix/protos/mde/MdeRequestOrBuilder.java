/*
 * Read-only accessors for a request: a long request id, a can descriptor, a conversation id as a
 * String or as bytes, five notify payload getters, and getTypeCase, which reports a
 * MdeRequest.TypeCase value.
 */
package com.tellerix.protos.mde;

import com.tellerix.protos.viv.VivRequest;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MdeRequestOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  long getRequestId();

  /**
   * Lets a caller check whether can is present before calling getCan.
   */
  boolean hasCan();

  VivRequest.CanDescriptor getCan();

  String getConversationId();

  ByteString
      getConversationIdBytes();

  MdeRequest.NotifyMicOpenRequest getNotifyMicOpen();

  MdeRequest.NotifyMicClosedRequest getNotifyMicClosed();

  MdeRequest.NotifyUserBackNavigationRequest getNotifyUserBackNavigation();

  MdeRequest.NotifyTimeoutResetRequest getNotifyTimeoutReset();

  MdeRequest.NotifyMdeUnlinkRequest getNotifyMdeUnlink();

  MdeRequest.TypeCase getTypeCase();

  @Override
  boolean isInitialized();
}

/*
 * Read-only view implemented by ConversationTimeout and its Builder, so callers can read
 * timeoutSec from either.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ConversationTimeoutOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  int getTimeoutSec();

  @Override
  boolean isInitialized();
}

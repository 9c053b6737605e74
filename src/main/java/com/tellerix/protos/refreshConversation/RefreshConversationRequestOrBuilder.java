/*
 * Read access to conversationId shared by RefreshConversationRequest and its Builder.
 */
package com.tellerix.protos.refreshConversation;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RefreshConversationRequestOrBuilder extends MessageLiteOrBuilder {
    /**
     * Never null; the empty string means unset.
     */
    String getConversationId();

    /**
     * The UTF-8 encoding of the same value.
     */
    ByteString getConversationIdBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}

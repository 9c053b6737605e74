/*
 * Read access to ok shared by RefreshConversationResponse and its Builder.
 */
package com.tellerix.protos.refreshConversation;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RefreshConversationResponseOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * False also means unset.
     */
    boolean getOk();

    @Override
    boolean isInitialized();
}

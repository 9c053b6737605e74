/*
 * Read-side contract that ServerInfoRequest and its Builder both implement; it declares no field
 * getters, since the message has none.
 */
package com.tellerix.protos.serverInfo;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ServerInfoRequestOrBuilder extends
        MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}

/*
 * Read-only view shared by the message and its builder, so code can read either of the two string
 * fields, as text or as UTF-8 bytes, from both.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CapsuleRequestReceivedOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getRequestId();

    ByteString getRequestIdBytes();

    String getRevision();

    ByteString getRevisionBytes();

    @Override
    boolean isInitialized();
}

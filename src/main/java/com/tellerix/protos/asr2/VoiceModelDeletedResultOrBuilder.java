/*
 * Read-only accessors shared by the message and its builder; in both, getAsrResultStatus never
 * returns null, so only hasAsrResultStatus tells an unset status apart.
 */
package com.tellerix.protos.asr2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VoiceModelDeletedResultOrBuilder extends MessageLiteOrBuilder {
    AsrResultStatus getAsrResultStatus();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean getDeleted();

    boolean hasAsrResultStatus();

    @Override
    boolean isInitialized();
}

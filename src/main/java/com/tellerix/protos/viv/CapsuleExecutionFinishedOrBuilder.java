/*
 * Read-only accessors implemented by both the message and its Builder, so either can be read the
 * same way.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CapsuleExecutionFinishedOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    CapsuleExecutionScope getExecutionScope();

    boolean getTransactionActive();

    boolean getTransactionCurrent();

    /**
     * The only way to tell an unset scope, because getExecutionScope returns a default instead of
     * null.
     */
    boolean hasExecutionScope();

    @Override
    boolean isInitialized();
}

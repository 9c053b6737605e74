package com.tellerix.protos.viv;

import d.c.g.w;
import d.c.g.x;

/**
 * Read-only accessors shared by the message and its Builder, so either can be read the same way.
 */
public interface CapsuleExecutionFinishedOrBuilder extends x {
    @Override
    w getDefaultInstanceForType();

    CapsuleExecutionScope getExecutionScope();

    boolean getTransactionActive();

    boolean getTransactionCurrent();

    boolean hasExecutionScope();

    @Override
    boolean isInitialized();
}

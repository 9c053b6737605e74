package com.tellerix.protos.viv;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Read-only accessors shared by CapsuleExecutionInfo and its Builder, so either can be read the
 * same way.
 */
public interface CapsuleExecutionInfoOrBuilder extends x {
    int getCode();

    @Override
    w getDefaultInstanceForType();

    String getDetails();

    f_2 getDetailsBytes();

    String getMessage();

    f_2 getMessageBytes();

    @Override
    boolean isInitialized();
}

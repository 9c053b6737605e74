package com.tellerix.protos.viv;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Implemented by both the message and its Builder, so readers accept either.
 */
public interface CapsuleExecutionErrorOrBuilder extends x {
    int getCode();

    @Override
    w getDefaultInstanceForType();

    String getDetails();

    f_2 getDetailsBytes();

    String getError();

    f_2 getErrorBytes();

    @Override
    boolean isInitialized();
}

package com.tellerix.protos.viv;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Implemented by both the message and its Builder, so readers accept either.
 */
public interface CapsuleExecutionDebugOrBuilder extends x {
    @Override
    w getDefaultInstanceForType();

    String getJson();

    f_2 getJsonBytes();

    @Override
    boolean isInitialized();
}

package com.tellerix.protos.analytics;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Read accessors shared by JSONEvent and its Builder, so callers can accept either.
 */
public interface JSONEventOrBuilder extends x {
    String getData();

    f_2 getDataBytes();

    @Override
    w getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}

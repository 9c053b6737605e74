package com.tellerix.protos.viv;

import d.c.g.w;
import d.c.g.x;

/**
 * Has no field getters of its own; it only restates two inherited methods.
 */
public interface BosConnectionFinishedOrBuilder extends x {
    @Override
    w getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}

package com.tellerix.protos.viv;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Read access shared by FunctionFailure and its Builder.
 */
public interface FunctionFailureOrBuilder extends x {
    int getCode();

    @Override
    w getDefaultInstanceForType();

    @Deprecated
    String getInputName();

    @Deprecated
    f_2 getInputNameBytes();

    String getMessage();

    f_2 getMessageBytes();

    FunctionFailure.FailureType getType();

    /**
     * Raw stored number, including numbers with no FailureType constant.
     */
    int getTypeValue();

    @Override
    boolean isInitialized();
}

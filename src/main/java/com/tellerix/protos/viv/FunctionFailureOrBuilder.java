/*
 * Read-only accessors that FunctionFailure and its Builder both implement, so the fields read the
 * same from either one.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FunctionFailureOrBuilder extends MessageLiteOrBuilder {
    int getCode();

    @Override
    MessageLite getDefaultInstanceForType();

    @Deprecated
    String getInputName();

    @Deprecated
    ByteString getInputNameBytes();

    String getMessage();

    ByteString getMessageBytes();

    /**
     * Returns UNRECOGNIZED for an unknown stored number, while getTypeValue gives the raw number.
     */
    FunctionFailure.FailureType getType();

    int getTypeValue();

    @Override
    boolean isInitialized();
}

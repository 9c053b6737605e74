/*
 * Read-only access to the ordered relaxations list, implemented by both InputRelaxations and its
 * Builder, so either can be read the same way.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface InputRelaxationsOrBuilder extends MessageLiteOrBuilder {
    @Override // MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    InputRelaxations.Relaxation getRelaxations(int i);

    int getRelaxationsCount();

    /**
     * The Builder returns a read-only view here, while the message returns its own list.
     */
    List<InputRelaxations.Relaxation> getRelaxationsList();

    @Override // MessageLiteOrBuilder
    boolean isInitialized();
}

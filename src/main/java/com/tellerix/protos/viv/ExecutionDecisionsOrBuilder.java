/*
 * Read contract for an ordered list of Decision entries, implemented by both ExecutionDecisions
 * and its Builder so callers can read either one; the Builder's list getter returns an
 * unmodifiable view.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ExecutionDecisionsOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    List<ExecutionDecisions.Decision> getDecisionsList();

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    ExecutionDecisions.Decision getDecisions(int index);

    /**
     * <code>repeated ExecutionDecisions.Decision decisions = 1;</code>
     */
    int getDecisionsCount();

    /**
     * For the message and its Builder this is the shared instance with an empty list.
     */
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}

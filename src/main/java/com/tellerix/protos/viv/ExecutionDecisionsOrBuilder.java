package com.tellerix.protos.viv;

import d.c.g.w;
import d.c.g.x;

import java.util.List;

/**
 * Read-only view of the decisions list, implemented by both ExecutionDecisions and its Builder.
 */
public interface ExecutionDecisionsOrBuilder extends
        x {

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

    @Override
    w getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}

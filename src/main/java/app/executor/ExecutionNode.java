/*
 * Pairs a Runnable with an Executor and links nodes through the mutable next field; SENTINEL is
 * one shared node whose task and executor are both null.
 */
package app.executor;

import java.util.concurrent.Executor;

public final class ExecutionNode {

    public ExecutionNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    public final Runnable task;
    public final Executor executor;
    public ExecutionNode next;

    public static final ExecutionNode SENTINEL = new ExecutionNode(null, null);

}

/*
 * Callback set for the start, cancellation, completion and failure of an execution.
 */
package com.samsung.android.bixby.agent.viv.stream;

public interface ExecutionListener {
    void onBegin();
    void onCancel();
    void onComplete();
    void onError(Throwable t);
}

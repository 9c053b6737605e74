/*
 * Executor that runs its tasks on one background thread from Executors.newSingleThreadExecutor,
 * one at a time and in submission order.
 */
package com.samsung.android.bixby.agent.hintsuggestion.evaluation;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HintExecutor implements Executor {

    private final ExecutorService service;
    public HintExecutor() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
        this.service = newSingleThreadExecutor;
    }

    @Override
    public void execute(Runnable command) {
        // submit holds any exception from the task in a Future that is not kept, so the caller
        // never sees it and the thread goes on serving later tasks.
        this.service.submit(command);
    }
}

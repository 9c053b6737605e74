/*
 * Holds a ready flag and a queue of Runnables. setBusy clears the flag, and onDecisionDone sets it
 * again, then runs every queued task in FIFO order on the calling thread. enqueue does not look at
 * the flag.
 */
package com.samsung.android.bixby.agent.quickcommand;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class QuickCommandDecisionHandler {

    private boolean ready = true;

    private Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();

    public void enqueue(Runnable runnable) {
        pendingTasks.add(runnable);
    }

    public boolean isReady() {
        return ready;
    }

    public void onDecisionDone() {
        LogModule.CoreSvc.info("QuickCommandDecisionHandler", "OnQuickCommandDecisionDone");
        ready = true;
        // Tasks added while draining also run before this returns, because the loop checks
        // emptiness again each time.
        while (!pendingTasks.isEmpty()) {
            Runnable runnable = pendingTasks.poll();
            if (runnable != null) {
                runnable.run();
            } else {
                LogModule.CoreSvc.warn("QuickCommandDecisionHandler", "Runnable is NULL");
            }
        }
    }

    public void setBusy() {
        ready = false;
    }
}

/*
 * Runs commands immediately while the supplied readiness check is true; otherwise it holds them in
 * arrival order until runPending is called while ready.
 */
package com.samsung.android.bixby.agent.conversation.util;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class PendingCommandQueue {

    private final List<Runnable> pending = new ArrayList<>();
    private final BooleanSupplier readyCheck;

    public PendingCommandQueue(BooleanSupplier supplier) {
        this.readyCheck = supplier;
    }

    public void clear(){
        pending.clear();
    }

    public void runPending() {
        if(readyCheck.getAsBoolean()) {
            LogModule.MainUi.info("PendingCommand",
                    "executePendingCommand(), size = " + pending.size()
            );
            // Held commands run in the order they were queued and are then dropped; a call while
            // not ready leaves them all waiting.
            pending.forEach(Runnable::run);
            pending.clear();
        }
    }

    public void enqueue(Runnable command) {
        if(readyCheck.getAsBoolean()) {
            command.run();
        } else {
            pending.add(command);
        }
    }

    public int size() { return pending.size(); }

}

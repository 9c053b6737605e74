/*
 * Runs commands at once while the supplied checker returns true and otherwise queues them in
 * arrival order. executePendingCommand replays and empties the queue once the checker passes.
 * clearCommand drops queued work without running it.
 */
package com.samsung.android.bixby.agent.mainui.util;

import com.samsung.android.bixby.agent.common.log.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class PendingCommand {
    public List<Runnable> mPendingCommand = new ArrayList<>();
    public BooleanSupplier mExecutionChecker;

    public PendingCommand(BooleanSupplier executionChecker) {
        mExecutionChecker = executionChecker;
    }

    public void runCommand(Runnable runnable) {
        // The checker is asked again on every call, so the same command may run now or later
        // depending on the state at that moment.
        if (mExecutionChecker.getAsBoolean()) {
            runnable.run();
        } else {
            mPendingCommand.add(runnable);
        }
    }

    public void clearCommand() {
        mPendingCommand.clear();
    }

    public void executePendingCommand() {
        // Checked once for the whole batch; if false, the queue is left untouched for a later
        // call.
        if (mExecutionChecker.getAsBoolean()) {
            Log.MainUi.i("PendingCommand", "executePendingCommand(), size = " + mPendingCommand.size());
            mPendingCommand.forEach(Runnable::run);
            // Cleared only after every command has run, so if one throws, the whole list,
            // including commands that already ran, stays queued.
            mPendingCommand.clear();
        }
    }
}

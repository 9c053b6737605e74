/*
 * Base for command handlers: a subclass fills mCommandList with the command names it accepts,
 * CommandQueue.registerHandler maps each name to it, and doCommand then receives every matching
 * raw command string.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent2.executor.ExecutorManager;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandHandler {
    protected List<String> mCommandList;
    protected boolean mIsInProgress;
    protected ExecutorManager mExecutorManager;

    public CommandHandler(ExecutorManager executorManager) {
        this.mCommandList = new ArrayList<>();
        this.mExecutorManager = executorManager;
        this.mIsInProgress = false;
    }

    public List<String> getCommandList() {
        return this.mCommandList;
    }

    protected boolean sendCommandToApp(String appName, String commandStr) {
        return CommandSender.getInstance().sendCommandToApp(appName, commandStr);
    }

    protected boolean sendCommandToBApp(String commandStr) {
        return CommandSender.getInstance().sendCommandToBApp(commandStr);
    }

    /**
     * Returning false leaves the command at the queue head for a later retry; returning true or
     * throwing removes it.
     */
    public abstract boolean doCommand(String commandStr);
}

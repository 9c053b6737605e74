/*
 * Pairs a ClientFunctionCall's action id and service-call id with a Runnable to run on a given
 * executor. doAction submits a task at most once per instance. The task reads the action field
 * only when it runs, so setAction can still change it, or with null cancel it, until then.
 */
package com.samsung.android.bixby.agent.ui;

import com.tellerix.protos.viv.ClientFunctionCall;

import java.util.concurrent.ExecutorService;

/**
 * Keep track of client action
 */

public final class ClientFunctionCallInfo {
    public final String actionId;
    public final String serviceId;

    public Runnable action = null;
    public boolean isActionDone;
    public ExecutorService threadPoolExecutor;

    public ClientFunctionCallInfo(
            ClientFunctionCall cfc, ExecutorService executor, Runnable action) {
        this.actionId = cfc.getActionId();
        this.serviceId = cfc.getServiceCallId();
        this.isActionDone = false;
        this.threadPoolExecutor = executor;
        this.action = action;
    }

    public void doAction() {
        if (this.isActionDone) {
            return;
        }
        // The action is read inside the task, not when it is submitted, so a later setAction(null)
        // makes the task do nothing.
        this.threadPoolExecutor.execute(() -> {
            Runnable currentAction = this.action;
            if (currentAction != null) {
                currentAction.run();
            }
        });
        // Set only after execute returns; if execute throws, the flag stays false.
        this.isActionDone = true;
    }

    public void setAction(Runnable action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}

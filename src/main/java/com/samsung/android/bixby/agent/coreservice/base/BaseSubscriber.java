/*
 * Gives event subscribers shared helpers built on one controller passed in at construction. Each
 * dispatch helper first asks the device command controller whether TTS is busy. If it is not, the
 * action goes to every registered listener; if it is, busy is reported instead. Session state is
 * read and cleared through the same controller, and errors go to its error reporter.
 */
package com.samsung.android.bixby.agent.coreservice.base;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import java.util.function.Consumer;

/**
 * Base class for subscribers that need access to the agent service.
 * Provides helpers for session handling and for dispatching callbacks.
 */
public abstract class BaseSubscriber {

    protected final ExtendedVoiceServiceController agentService;

    protected BaseSubscriber(ExtendedVoiceServiceController agentService) {
        this.agentService = agentService;
    }

    /**
     * A server answer arrived: the server timeout checks stop.
     */
    protected void restart() {
        agentService.onRequestFinished();
    }

    /**
     * Returns true after reporting busy, so callers can return early. False means TTS is free and
     * the caller may go on.
     */
    protected boolean rejectIfBusy() {
        if (agentService.getDeviceCommandController().isTtsBusy()) {
            agentService.getBusyReporter().report();
            return true;
        }
        return false;
    }

    protected boolean isSessionOpen() {
        return agentService.getDeviceCommandController().isSessionOpen();
    }

    /**
     * Uses the same busy gate as dispatchToClient but targets state listeners. When TTS is busy
     * the action is dropped, not queued.
     */
    protected void dispatchToListener(Consumer<BixbyStateListener> action) {
        if (!agentService.getDeviceCommandController().isTtsBusy()) {
            agentService.forEachStateListener(action);
        } else {
            agentService.getBusyReporter().report();
        }
    }

    protected void dispatchToClient(Consumer<AgentListener> action) {
        if(!agentService.getDeviceCommandController().isTtsBusy()) {
            agentService.forEachAgentListener(action);
        } else {
            agentService.getBusyReporter().report();
        }
    }


    /**
     * Clears the device command controller's state rather than only resetting the session-open
     * flag.
     */
    protected void endSession() {
        agentService.getDeviceCommandController().clearState();
    }

    protected void notifyError() {
        agentService.getErrorReporter().report();
    }
}

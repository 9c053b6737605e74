/*
 * Forwards the execution decisions from a server response to clients, and drops the event when
 * rejectIfBusy() returns true.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.ExecutionDecisions;

/**
 * <p>A wrapper class for forwarding a {@link ExecutionDecisions} to clients.</p>
 *
 */
public class ExecutionDecisionsSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

    /**
     * <p>Creates a {@link ExecutionDecisionsSubscriber}.</p>
     *
     * @param controller a {@link ExtendedVoiceServiceController}.
     */
    public ExecutionDecisionsSubscriber(ExtendedVoiceServiceController controller) {
        super(controller);
    }

    /**
     * restart() is called before the decisions are handed to clients.
     */
    private void dispatchDecisions(ExecutionDecisions decisions) {
        restart();
        dispatchToClient(listener -> listener.onDecisions(decisions));
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        // The busy check comes before the decisions are read, so a rejected event has no effect.
        if (rejectIfBusy()) {
            return;
        }

        ExecutionDecisions decisions = entry.getResponse().getExecutionDecisions();
        dispatchDecisions(decisions);
    }
}

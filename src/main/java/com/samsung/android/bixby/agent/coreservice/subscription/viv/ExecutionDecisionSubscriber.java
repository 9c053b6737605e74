/*
 * Passes the server's execution decisions to UI listeners as a selection-learning notification,
 * after cancelling the server timeout checker.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.tellerix.protos.viv.ExecutionDecisions;

public class ExecutionDecisionSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {

    public ExecutionDecisionSubscriber(ICoreServiceInternal coreServiceInternal) {
        super(coreServiceInternal);
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        ExecutionDecisions execDecisions = event.getPlatformEvent().getExecutionDecisions();
        handleUiEvent(execDecisions);
    }

    /**
     * The timeout is cancelled before notifying, so the server timeout no longer runs while the UI
     * shows the decisions.
     */
    public final void handleUiEvent(ExecutionDecisions selectInfo) {
        cancelServerTimeoutChecker();
        notifyUiEvent(listener -> listener.onSelectionLearning(selectInfo));
    }


}

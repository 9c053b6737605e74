/*
 * Handles the end of a capsule execution. It logs the transaction counters, records the executing
 * capsule id, the goal and a finish timestamp with the tracker, returns the service to idle, and
 * then sends the finished execution scope to UI listeners as a UiCapsuleInfo. Every step runs
 * synchronously inside handleEvent, in that order.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.capsule;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.UiCapsuleInfo;
import com.tellerix.protos.viv.CapsuleExecutionFinished;

public class CapsuleExecutionFinishedSubscriber
        extends AbstractNotifier
        implements EventSubscriber<BixbyEvent> {

    public CapsuleExecutionFinishedSubscriber(ICoreServiceInternal coreServiceInternal) {
        super(coreServiceInternal);
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        Log.CoreSvc.i("CapsuleExecutionFinishedSubscriber", "event : CapsuleFinished");
        CapsuleExecutionFinished capsuleExecutionFinished =
                event.getPlatformEvent().getCapsuleExecutionFinished();

        // The counters print as current/active, for example "transaction - 2/3".
        Log.CoreSvc.i("CapsuleExecutionFinishedSubscriber",
                "transaction - " + capsuleExecutionFinished.getTransactionCurrent() + "/"
                        + capsuleExecutionFinished.getTransactionActive());

        BixbyTracker.trackEvent(TrackingEvent.EXECUTION_CAPSULE_ID,
                capsuleExecutionFinished.getExecutionScope().getCapsuleId());
        BixbyTracker.trackEvent(TrackingEvent.EXECUTION_GOAL,
                capsuleExecutionFinished.getExecutionScope().getGoal());
        // The timestamp is epoch milliseconds from System.currentTimeMillis, the same clock the
        // sibling subscribers use for CE_STARTED and CE_INTERRUPTED.
        BixbyTracker.trackEvent(TrackingEvent.CE_FINISHED,
                System.currentTimeMillis());
        // Idle is set before the UI callback, the same order the start subscriber uses on its
        // no-fetch-id path.
        setIdleState();
        notifyUiEvent(listener ->
                listener.onUiCapsuleInfo(new UiCapsuleInfo(
                        capsuleExecutionFinished.getExecutionScope()
                ))
        );
    }
}

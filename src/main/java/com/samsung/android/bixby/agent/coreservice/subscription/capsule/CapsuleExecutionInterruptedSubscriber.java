/*
 * Handles an interrupted capsule execution. It records the interrupted capsule id, the goal and
 * the interruption time with the tracker, then logs the transaction counters, prompt flag and
 * description. It sends the execution scope to UI listeners unless the description marks an
 * interruption for client app installation. Unlike the finished subscriber, it never calls
 * setIdleState.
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
import com.tellerix.protos.viv.CapsuleExecutionInterrupted;

public class CapsuleExecutionInterruptedSubscriber extends
        AbstractNotifier implements EventSubscriber<BixbyEvent> {

    public CapsuleExecutionInterruptedSubscriber(ICoreServiceInternal coreServiceInternal) {
        super(coreServiceInternal);
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        CapsuleExecutionInterrupted capsuleExecutionInterrupted = event.getPlatformEvent()
                .getCapsuleExecutionInterrupted();
        BixbyTracker.trackEvent(TrackingEvent.INTERRUPTED_CAPSULE_ID,
                capsuleExecutionInterrupted.getExecutionScope().getCapsuleId());
        BixbyTracker.trackEvent(TrackingEvent.INTERRUPTED_GOAL,
                capsuleExecutionInterrupted.getExecutionScope().getGoal());
        // The timestamp is in epoch milliseconds, the same clock used for CE_STARTED and
        // CE_FINISHED.
        BixbyTracker.trackEvent(TrackingEvent.CE_INTERRUPTED, System.currentTimeMillis());

        // getIsPrompt only feeds this log line; it does not change which path is taken.
        Log.CoreSvc.i("CapsuleExecutionInterruptedSubscriber",
                "transaction - " + capsuleExecutionInterrupted.getTransactionCurrent() + "/"
                        + capsuleExecutionInterrupted.getTransactionActive()
                        + ", prompt - " + capsuleExecutionInterrupted.getIsPrompt()
                        + "\ndescription - " + capsuleExecutionInterrupted.getDescription());

        // Skip the UI capsule update when interrupted for client app installation
        if (!"ClientAppInstallation".equals(capsuleExecutionInterrupted.getDescription())) {
            // The match is exact and case-sensitive, and the literal is compared first so a null
            // description cannot throw; any other description, including an empty one, reaches
            // this notification.
            notifyUiEvent(listener ->
                    listener.onUiCapsuleInfo(new UiCapsuleInfo(
                            capsuleExecutionInterrupted.getExecutionScope()
                    ))
            );
        }
    }
}

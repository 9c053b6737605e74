/*
 * Reacts to a capsule execution error event. It logs the error details together with the request
 * and fetch ids, records the error value with the tracker, and passes only the details text to UI
 * listeners through the inherited notifyUiEvent.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.capsule;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.viv.CapsuleExecutionError;

public class CapsuleExecutionErrorSubscriber extends AbstractNotifier implements
        EventSubscriber<BixbyEvent> {

    public CapsuleExecutionErrorSubscriber(ICoreServiceInternal coreServiceInternal) {
        super(coreServiceInternal);
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        // The error payload is read once here and reused by the log, the tracker and the UI
        // callback, so all three see the same object.
        CapsuleExecutionError capsuleExecutionError = event.getPlatformEvent()
                .getCapsuleExecutionError();
        Log.CoreSvc.w("CapsuleExecutionErrorSubscriber",
                "Request id = " + event.getRequestId() + ", fetch id = " + event.getFetchId()
                        + "\nError:\n" + capsuleExecutionError.getDetails());
        BixbyTracker.trackEvent(TrackingEvent.CAPSULE_ERROR,
                capsuleExecutionError.getError());
        // The lambda captures the payload; the listener receives getDetails only, not the error
        // value that was tracked.
        notifyUiEvent(iBixbyCapsuleListener ->
                iBixbyCapsuleListener.onCapsuleErrorNotification(
                        capsuleExecutionError.getDetails())
        );
    }
}

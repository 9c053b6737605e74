/*
 * Reacts to a finished capsule execution within one onEvent call. It logs the transaction
 * counters, records the capsule id, goal and finish time for tracking, and calls notifyError from
 * the base class. Only after these steps does it pass a wrapped execution scope to client
 * listeners, so tracking is always recorded before listeners are called.
 */
package com.samsung.android.bixby.agent.coreservice.capsule.subscriber;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.capsule.ExecutionScope;
import com.tellerix.protos.viv.CapsuleExecutionFinished;

public class CapsuleExecutionFinishedSubscriber
        extends BaseSubscriber
        implements Subscriber<VivResponseEntry> {

    private static final String TAG = "CapsuleExecutionFinishedSubscriber";

    public CapsuleExecutionFinishedSubscriber(ExtendedVoiceServiceController controller) {
        super(controller);
    }

    @Override
    public void onEvent(VivResponseEntry message) {
        LogModule.CoreSvc.info(TAG, "event : " + "CapsuleFinished");
        CapsuleExecutionFinished response = message.getResponse().getCapsuleExecutionFinished();

        // The counters print as current/active; for example, a current value of 2 and an active
        // value of 3 print as 2/3.
        LogModule.CoreSvc.info(TAG, "transaction - "
                + response.getTransactionCurrent() + "/"
                + response.getTransactionActive());

        BixbyTracker.trackEvent(TrackingEvent.EXECUTION_CAPSULE_ID, response.getExecutionScope().getCapsuleId());
        BixbyTracker.trackEvent(TrackingEvent.EXECUTION_GOAL, response.getExecutionScope().getGoal());
        BixbyTracker.trackEvent(TrackingEvent.CE_FINISHED, System.currentTimeMillis());

        notifyError();

        LogModule.CoreSvc.info(TAG, "/CAPSULE/handleEvent -> " + "notifyUiEvent -> onUiCapsuleInfo");
        // The protobuf scope is wrapped in a new ExecutionScope inside the dispatch lambda.
        dispatchToClient(listener ->
                listener.onResultReceived(new ExecutionScope(response.getExecutionScope())));
    }
}

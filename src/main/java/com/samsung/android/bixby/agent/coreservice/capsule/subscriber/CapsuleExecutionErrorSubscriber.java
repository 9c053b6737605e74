/*
 * Handles a capsule execution error carried in a response entry. It logs the entry's identifiers
 * with the error details, records the error for tracking, then passes the details to client
 * listeners as a title through dispatchToClient.
 */
package com.samsung.android.bixby.agent.coreservice.capsule.subscriber;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.viv.CapsuleExecutionError;

public class CapsuleExecutionErrorSubscriber
        extends BaseSubscriber
        implements Subscriber<VivResponseEntry> {

    private static final String TAG = "CapsuleExecutionErrorSubscriber";

    public CapsuleExecutionErrorSubscriber(ExtendedVoiceServiceController agent) {
        super(agent);
    }

    @Override
    public void onEvent(VivResponseEntry message) {
        CapsuleExecutionError response = message.getResponse().getCapsuleExecutionError();
        // The entry's last update time is logged under the name request id and its label as fetch
        // id. The same details string is then reused for the title dispatch.
        LogModule.CoreSvc.warn(TAG, "Request id = " + message.getLastUpdateTime() + ", "
                + "fetch id = " + message.getLabel() + "\n"
                + "Error:\n" + response.getDetails());
        BixbyTracker.trackEvent(TrackingEvent.CAPSULE_ERROR, response.getError());
        dispatchToClient(listener -> listener.onTitle(response.getDetails()));
    }
}

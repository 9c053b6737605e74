/*
 * Accepts VivResponseEntry events and discards them: onEvent has an empty body, so an event routed
 * here causes no restart, no client dispatch and no state change.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;

// Do nothing event
public class IgnoredEventSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

    public IgnoredEventSubscriber(ExtendedVoiceServiceController agentService) {
        super(agentService);
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
    }

}

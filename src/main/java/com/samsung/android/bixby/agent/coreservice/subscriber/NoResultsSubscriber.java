package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;

/**
 * Receives the no-results entry and does nothing: no session reset, no listener call.
 */
public class NoResultsSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

    public NoResultsSubscriber(ExtendedVoiceServiceController agentService) {
        super(agentService);
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
    }

}

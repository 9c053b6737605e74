/*
 * Forwards the index from each selection event to every agent listener through onIndexChanged.
 * When TTS is busy, the base class reports busy and that index is dropped.
 */
package com.samsung.android.bixby.agent.coreservice.handlers;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.viv.event.SelectionEvent;

public class EaExecuteSubscriber extends BaseSubscriber implements Subscriber<SelectionEvent> {
    public EaExecuteSubscriber(ExtendedVoiceServiceController agentService) {
        super(agentService);
    }

    @Override
    public void onEvent(SelectionEvent event) {
        int index = event.getIndex();
        LogModule.CoreSvc.info("EaExecuteSubscriber", "Send notification: " + index);
        dispatchToClient(listener -> listener.onIndexChanged(index));
    }
}

/*
 * Forwards the natural-language highlighting from each response to the client through onHighlight.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.NlHighlighting;

public class HighlightingSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

    public HighlightingSubscriber(ExtendedVoiceServiceController agentService) {
        super(agentService);
    }

    private void handleHighlighting(NlHighlighting nlHighlighting) {
        // When rejectIfBusy() reports true the whole event is dropped, with no restart, no
        // notifyError and no dispatch; otherwise those three steps run in this fixed order.
        if (rejectIfBusy()) return;
        restart();
        notifyError();
        dispatchToClient(agentListener -> agentListener.onHighlight(nlHighlighting));
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        handleHighlighting(entry.getResponse().getNlHighlighting());
    }

}

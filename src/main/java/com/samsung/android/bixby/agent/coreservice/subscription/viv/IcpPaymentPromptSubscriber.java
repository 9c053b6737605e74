/*
 * Forwards the server's ICP payment prompt unchanged to UI listeners.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.tellerix.protos.viv.IcpPaymentPrompt;

public class IcpPaymentPromptSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {

    public IcpPaymentPromptSubscriber(ICoreServiceInternal coreServiceInternal) {
        super(coreServiceInternal);
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        IcpPaymentPrompt icpPaymentPrompt = event.getPlatformEvent().getIcpPaymentPrompt();
        // Unlike some sibling subscribers, it does not cancel the server timeout checker before
        // notifying.
        notifyUiEvent(listener -> listener.onIcpPaymentPrompt(icpPaymentPrompt));
    }

}

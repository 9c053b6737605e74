package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.IcpPaymentPrompt;

/**
 * <p>A wrapper class for forwarding a {@link IcpPaymentPrompt} to clients.</p>
 *
 */
public class IcpPaymentPromptSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

    /**
     * <p>Creates a {@link IcpPaymentPromptSubscriber}.</p>
     *
     * @param controller a {@link ExtendedVoiceServiceController}.
     */
    public IcpPaymentPromptSubscriber(ExtendedVoiceServiceController controller) {
        super(controller);
    }

    /**
     * <p>Notifies clients of an icp payment prompt.</p>
     *
     * @param entry a {@link VivResponseEntry}.
     */
    @Override
    public void onEvent(VivResponseEntry entry) {
        // Forwarded without rejectIfBusy or restart, unlike the decision and relaxation
        // subscribers.
        IcpPaymentPrompt paymentNeeded = entry.getResponse().getIcpPaymentPrompt();
        dispatchToClient(listener -> listener.onPaymentPrompt(paymentNeeded));
    }
}

/*
 * When the HEF_V2 feature is enabled and a finished capsule request is marked as a prompt, it
 * cancels the server timeout check, tells UI listeners that a prompt was received, and sets the UI
 * event callback's prompt state to true.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.capsule;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.util.deviceinfo.Features;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;

public class CapsuleRequestFinishedSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {

    public CapsuleRequestFinishedSubscriber(ICoreServiceInternal coreServiceInternal) {
        super(coreServiceInternal);
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        // Both conditions must hold; otherwise the event is ignored.
        if (Features.SUPPORT_HEF_V2.isEnabled() && event.getPlatformEvent().getCapsuleRequestFinished().getIsPrompt()) {
            notifyPrompt();
        }
    }

    /**
     * The timeout checker is cancelled first, before listeners are told and before the prompt
     * state flag is set.
     */
    public final void notifyPrompt() {
        cancelServerTimeoutChecker();
        notifyUiEvent(IBixbyCapsuleListener::onPromptReceived);
        mCoreServiceInternal.getUiEventCallback().setPromptState(true);
    }
}

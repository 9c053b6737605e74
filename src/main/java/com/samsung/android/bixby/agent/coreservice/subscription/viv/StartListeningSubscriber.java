/*
 * Treats a start-listening event as a prompt. It stops the server timeout check, tells capsule
 * listeners onPromptReceived and then sets the UI prompt state to true, the same steps as
 * RendererSubscriber.notifyPrompt.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;

public class StartListeningSubscriber extends AbstractNotifier
        implements EventSubscriber<BixbyEvent> {

    public StartListeningSubscriber(final ICoreServiceInternal coreServiceInternal) {
        super(coreServiceInternal);
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        cancelServerTimeoutChecker();
        notifyUiEvent(IBixbyCapsuleListener::onPromptReceived);
        mCoreServiceInternal.getUiEventCallback().setPromptState(true);
    }
}

/*
 * Forwards the NL highlighting payload of a platform event to capsule listeners. handleUiEvent
 * stops the server timeout check and sets the idle state before notifying, and it takes the
 * payload directly, so it needs no event.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.tellerix.protos.viv.NlHighlighting;

public class NlHighlightingSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {

    public NlHighlightingSubscriber(ICoreServiceInternal coreServiceInternal) {
        super(coreServiceInternal);
    }

    @Override
    public void handleEvent(final BixbyEvent event) {
        handleUiEvent(event.getPlatformEvent().getNlHighlighting());
    }

    public final void handleUiEvent(final NlHighlighting nlHighlighting) {
        cancelServerTimeoutChecker();
        setIdleState();
        // Each listener receives the same NlHighlighting object as taken from the event.
        notifyUiEvent(capsuleListener -> capsuleListener.onNlHighlighting(nlHighlighting));
    }

}

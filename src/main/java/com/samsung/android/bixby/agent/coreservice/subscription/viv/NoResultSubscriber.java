/*
 * Subscribes to no-result events and ignores them. handleEvent is empty, so unlike the other
 * subscribers it neither stops the server timeout check, sets idle nor notifies listeners.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;

public class NoResultSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {

    public NoResultSubscriber(ICoreServiceInternal coreServiceInternal) {
        super(coreServiceInternal);
    }

    @Override
    public void handleEvent(BixbyEvent event) {
    }

}

/*
 * Passes an init-page notification to capsule listeners, then stops the server timeout check,
 * using helpers from the notifier base class.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.internal;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInitPageNotification;

public class InitPageSubscriber extends AbstractNotifier implements EventSubscriber<BixbyInitPageNotification> {
    private static final String TAG = "InitPageSubscriber";

    public InitPageSubscriber(ICoreServiceInternal coreService) {
        super(coreService);
    }

    @Override
    public void handleEvent(BixbyInitPageNotification event) {
        Log.CoreSvc.i(TAG, "event : InitPage");
        notifyUiEvent(capsuleListener -> capsuleListener.onInitPage(event));
        // The timeout check is cancelled only after the capsule listeners have been notified; the
        // call order here is what sets that sequence.
        cancelServerTimeoutChecker();
    }
}

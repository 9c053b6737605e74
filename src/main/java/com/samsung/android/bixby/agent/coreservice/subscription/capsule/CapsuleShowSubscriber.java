/*
 * Listens for UI notifications rather than platform events. On each one it logs and forwards a
 * capsule-show callback to UI listeners through the inherited notifyUiEvent; the notification
 * object itself is never read.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.capsule;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyUiNotification;

public class CapsuleShowSubscriber
        extends AbstractNotifier
        implements EventSubscriber<BixbyUiNotification> {

    public CapsuleShowSubscriber(ICoreServiceInternal coreServiceInternal) {
        super(coreServiceInternal);
    }

    @Override
    public void handleEvent(BixbyUiNotification ignored) {
        Log.CoreSvc.i("CapsuleShowSubscriber", "handleEvent");
        notifyOnCapsuleShowNotification();
    }

    /**
     * Callable directly as well as from handleEvent; the callback carries no arguments, only the
     * listener method reference.
     */
    public final void notifyOnCapsuleShowNotification() {
        Log.CoreSvc.i("CapsuleShowSubscriber", "notifyOnCapsuleShowNotification");
        notifyUiEvent(IBixbyCapsuleListener::onCapsuleShowNotification);
    }
}

/*
 * Receives UI notifications for the core service and forwards them to a
 * CoreServiceUiEventDispatcher. The constructor builds a Dagger component from the core service
 * and lets it fill mEventDispatcher, so the dispatcher exists before any event arrives. For each
 * notification it logs the type, stops the server timeout checker unless the type is 46, and
 * dispatches by type.
 */
package com.samsung.android.bixby.agent.coreservice.ui;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiListener;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;

public class CoreServiceUiListener implements IBixbyUiListener {
    public final ICoreServiceInternal mCoreService;
    public CoreServiceUiEventDispatcher mEventDispatcher;

    public CoreServiceUiListener(ICoreServiceInternal coreService) {
        mCoreService = coreService;
        // Must run after mCoreService is assigned, because the component is built from that field.
        // With a null service, withCoreService throws.
        inject();
    }

    public final void inject() {
        DaggerCoreServiceUiListenerComponent.builder()
                .withCoreService(mCoreService)
                .build()
                .inject(this);
    }

    @Override
    public void onBixbyEvent(IBixbyUiNotification notification) {
        // The cast assumes getType() yields an Integer; any other object throws
        // ClassCastException, and a null value fails at intValue below.
        Integer notificationType = (Integer) notification.getType();

        Log.CoreSvc.i("CoreServiceUiListener", "Got: onBixbyEvent(), type = " + notificationType);
        Log.CoreSvc.d("CoreServiceUiListener", "notification = " + notification);
        Log.secure("CoreServiceUiListener", null, "Got: onBixbyEvent(), type = " + notificationType);

        // notification type 46 leaves the server timeout checker running
        if (notificationType.intValue() != 46) {
            mCoreService.cancelServerTimeoutChecker();
        }
        mEventDispatcher.handleEvent(notification, notificationType);
    }

    /**
     * After this call the dispatcher ignores further events because its map is gone, but
     * onBixbyEvent still cancels the timeout checker for them.
     */
    public void destroyDispatcher() {
        mEventDispatcher.destroy();
    }
}

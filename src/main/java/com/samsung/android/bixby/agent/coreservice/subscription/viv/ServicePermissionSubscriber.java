/*
 * Handles a service-permission event by marking the current history item and then asking capsule
 * listeners to show a permission prompt. handleUiEvent stops the server timeout check and passes
 * on the display text, capsule ID, display name and icon URL from the ServicePermission payload.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.tellerix.protos.viv.ServicePermission;

public class ServicePermissionSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {

    public BixbyHistory mBixbyHistory;

    public ServicePermissionSubscriber(final ICoreServiceInternal coreServiceInternal,
                                       final BixbyHistory bixbyHistory) {
        super(coreServiceInternal);
        mBixbyHistory = bixbyHistory;
    }

    @Override
    public void handleEvent(final BixbyEvent event) {
        // peekCurrent may return null, in which case only the notification is sent.
        final HistoryItem item = mBixbyHistory.peekCurrent();
        if (item != null) {
            item.setMarked(true);
        }
        handleUiEvent(event.getPlatformEvent().getServicePermission());
    }

    public final void handleUiEvent(final ServicePermission servicePermission) {
        cancelServerTimeoutChecker();
        notifyUiEvent(capsuleListener -> capsuleListener.onServicePermissionPromptNotification(
                servicePermission.getText().getDisplay(),
                servicePermission.getCapsuleId(),
                servicePermission.getDisplayName(),
                servicePermission.getIconUrl()
        ));
    }

}

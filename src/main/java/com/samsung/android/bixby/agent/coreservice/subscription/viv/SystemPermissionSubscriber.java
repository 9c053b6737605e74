/*
 * Reacts to a system-permission platform event in three steps. It stops the server timeout checker
 * inherited from AbstractNotifier, passes the permission's display text to capsule listeners
 * through notifyUiEvent, and marks the current history item.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.tellerix.protos.viv.SystemPermission;

public class SystemPermissionSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {

    public final BixbyHistory mBixbyHistory;

    public SystemPermissionSubscriber(ICoreServiceInternal service, BixbyHistory bixbyHistory) {
        super(service);
        this.mBixbyHistory = bixbyHistory;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        cancelServerTimeoutChecker();
        // The event is assumed to carry a SystemPermission payload, since it is read without a
        // presence check.
        SystemPermission systemPermission = event.getPlatformEvent().getSystemPermission();

        notifyUiEvent(
                capsuleListener -> capsuleListener.onSystemPermissionPromptNotification(systemPermission.getText().getDisplay())
        );
        // peekCurrent can return null when there is no current item; then only the UI notification
        // happens. Otherwise the item is flagged with setMarked(true), the same step
        // UnlockSubscriber takes on its prompt path.
        HistoryItem item = mBixbyHistory.peekCurrent();
        if (item != null) {
            item.setMarked(true);
        }
    }
}

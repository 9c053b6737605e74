/*
 * Handles a no-interpretation event by stopping the server timeout check, setting the idle state
 * and notifying capsule listeners. The notification is a BixbyNoInterpretationNotification
 * wrapping the event's payload. The current history item is marked only after listeners have been
 * notified.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyNoInterpretationNotification;

public class NoInterpretationSubscriber extends AbstractNotifier
        implements EventSubscriber<BixbyEvent> {

    public final BixbyHistory mBixbyHistory;

    public NoInterpretationSubscriber(final ICoreServiceInternal coreServiceInternal,
            final BixbyHistory bixbyHistory) {
        super(coreServiceInternal);
        mBixbyHistory = bixbyHistory;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        cancelServerTimeoutChecker();
        setIdleState();
        final BixbyNoInterpretationNotification notification = new BixbyNoInterpretationNotification(
                event.getPlatformEvent().getNoInterpretation());
        notifyUiEvent(capsuleListener -> capsuleListener.onNoInterpretation(notification));
        markHistoryItem();
    }

    /**
     * Reads the item through peekCurrent and leaves the history untouched when that returns null.
     * ServicePermissionSubscriber marks items the same way.
     */
    public final void markHistoryItem() {
        final HistoryItem item = mBixbyHistory.peekCurrent();
        if (item != null) {
            item.setMarked(true);
        }
    }
}

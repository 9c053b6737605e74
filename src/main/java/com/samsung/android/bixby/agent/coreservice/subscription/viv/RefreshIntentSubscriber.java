/*
 * Handles a refresh-intent event by flagging the top history item, notifying the UI right away and
 * storing the actual refresh in PendingRunnableStorage under REFRESH_INTENT. When that stored
 * runnable is run, it submits to the refresh executor with the event's delay. The executor's
 * action submits a refresh request for the event's sixtree. The callback passed with that request
 * cancels the server timeout check and sends onRefreshIntent again, this time through
 * mCoreServiceInternal.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.coreservice.executor.PendingRunnableStorage;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.tellerix.protos.viv.RefreshIntent;

public class RefreshIntentSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {

    public final RequestSubmitter mRequestSubmitter;
    public final IRefreshIntentExecutor mRefreshIntentExecutor;
    public final BixbyHistory mBixbyHistory;

    public RefreshIntentSubscriber(final ICoreServiceInternal coreServiceInternal,
            final RequestSubmitter requestSubmitter,
            final IRefreshIntentExecutor refreshIntentExecutor,
            final BixbyHistory bixbyHistory) {
        super(coreServiceInternal);
        mRequestSubmitter = requestSubmitter;
        mRefreshIntentExecutor = refreshIntentExecutor;
        mBixbyHistory = bixbyHistory;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        // Uses peek rather than peekCurrent, and an empty history simply skips the flag.
        HistoryItem historyItem = mBixbyHistory.peek();
        if (historyItem != null) {
            historyItem.setRefreshIntentIncluded(true);
        }
        RefreshIntent refreshIntent = event.getPlatformEvent().getRefreshIntent();
        // The delay and sixtree are copied into locals, so the lambdas below capture these values
        // rather than the event.
        double delaySeconds = refreshIntent.getDelaySeconds();
        String sixtree = refreshIntent.getSixtree();
        handleUiEvent();

        Runnable onRefreshIntentCompleted = () -> {
            mCoreServiceInternal.cancelServerTimeoutChecker();
            mCoreServiceInternal.notifyEventToCapsuleListener(
                    IBixbyCapsuleListener::onRefreshIntent);
        };
        PendingRunnableStorage.INSTANCE.set(
                PendingRunnableStorage.REFRESH_INTENT,
                () -> mRefreshIntentExecutor.submit(delaySeconds,
                        () -> mRequestSubmitter.submitRefreshRequest(sixtree,
                                null, onRefreshIntentCompleted)));

    }

    /**
     * Stops the server timeout check and calls kickSessionTimer before listeners are told
     * onRefreshIntent. It sets no idle state.
     */
    public final void handleUiEvent() {
        cancelServerTimeoutChecker();
        mCoreServiceInternal.kickSessionTimer();
        notifyUiEvent(IBixbyCapsuleListener::onRefreshIntent);
    }
}

/*
 * Handles a server delete-page event. It removes the page's request from in-memory history and,
 * asynchronously, from the database, then cancels the server timeout and tells the UI whether the
 * deletion comes with an app launch. If the current item is a direct or after-TTS punch-out and
 * the target is the item just before it, the target is only marked for deletion instead of
 * removed. needToDeletePageWithAppLaunch carries that choice from handleEvent to handleUiEvent.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IThreadPool;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.tellerix.protos.viv.DeletePage;

import dagger.Lazy;

import java.util.concurrent.ThreadPoolExecutor;

public class DeletePageSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {
    private static final String TAG = "DeletePageSubscriber";

    public final Lazy<Database> mTransactionRepository;
    public final BixbyHistory mBixbyHistory;
    public final ThreadPoolExecutor mExecutorService;
    /**
     * Reset at the start of each event, so it describes only the latest delete-page event.
     */
    public boolean needToDeletePageWithAppLaunch = false;

    public DeletePageSubscriber(ICoreServiceInternal coreServiceInternal,
                                Lazy<Database> transactionRepository,
                                BixbyHistory bixbyHistory,
                                IThreadPool threadPool) {
        super(coreServiceInternal);
        mExecutorService = threadPool.getThreadPool();
        mTransactionRepository = transactionRepository;
        mBixbyHistory = bixbyHistory;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        needToDeletePageWithAppLaunch = false;
        DeletePage deletePage = event.getPlatformEvent().getDeletePage();
        HistoryItem last = mBixbyHistory.peekCurrent();
        // The target must be exactly the current item's prior item. A delete aimed at any other
        // request removes it at once.
        if (last != null && (last.isDirectPunchOut() || last.isAfterTtsPunchOut())) {
            HistoryItem deleteTarget = mBixbyHistory.peekByRequestId(deletePage.getRequestId());
            if ((deleteTarget != null) && deleteTarget.equals(last.getPriorHistoryItem())) {
                needToDeletePageWithAppLaunch = true;
                deleteTarget.setMarkedForDeletion(true);
                Log.CoreSvc.i(TAG, "This appLaunch - deletePage case should call OnBackPress in MainUi.");
            } else {
                mBixbyHistory.removeRequest(deletePage.getRequestId());
            }
        } else {
            mBixbyHistory.removeRequest(deletePage.getRequestId());
        }

        // The database row is deleted even in the marked-only case, so the in-memory item can stay
        // marked after its stored record is gone.
        if (CommonContextHolder.getApplicationContext() != null) {
            mExecutorService.execute(() -> mTransactionRepository.get().deleteRequest(deletePage.getRequestId()));
        }
        handleUiEvent();
    }

    /**
     * Must run after the flag is set in handleEvent, because the listener reads the field when
     * notified.
     */
    public final void handleUiEvent() {
        cancelServerTimeoutChecker();
        notifyUiEvent(listener -> listener.onDeletePage(needToDeletePageWithAppLaunch));
    }
}

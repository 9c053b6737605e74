/*
 * Handles a page-delete event by removing the page from the in-memory history and from the
 * database. If the page is the current history item, its removal is queued on the RequestSubmitter
 * under "DELETE_PAGE_REQUEST" instead of happening at once. Any other id, including one not found
 * in history, is removed immediately. The database delete runs on the subscriber's own executor,
 * and only when ContextHolder has a context. Each event ends with restart() unless rejectIfBusy()
 * returns true.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.api.ExecutorProvider;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.DeletePage;

import java.util.concurrent.ThreadPoolExecutor;

public class DeletePageSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

    /**
     * Created once in the constructor and reused for every database delete.
     */
    private final ThreadPoolExecutor executor;
    /**
     * Resolved lazily; get() is called only on the executor thread, inside deletePageFromStore.
     */
    private final dagger.Lazy<Database> pageStoreProvider;
    private final RequestSubmitter handlerRegistry;
    private final BixbyHistory sessionManager;

    public DeletePageSubscriber(ExtendedVoiceServiceController controller,
                                dagger.Lazy<Database> pageStoreProvider,
                                BixbyHistory sessionManager,
                                RequestSubmitter handlerRegistry,
                                ExecutorProvider executorProvider) {
        super(controller);
        this.executor = executorProvider.createExecutor();
        this.pageStoreProvider = pageStoreProvider;
        this.handlerRegistry = handlerRegistry;
        this.sessionManager = sessionManager;
    }

    /**
     * Skips restart() when rejectIfBusy() returns true.
     */
    private void finishIfNotCancelled() {
        if (rejectIfBusy()) {
            return;
        }

        restart();
    }

    private void removePage(DeletePage event) {
        sessionManager.removeRequest(event.getRequestId());
        LogModule.CoreSvc.info("DeletePageSubscriber", "Remove [" + event.getRequestId() + "] ");
    }

    private void deletePageFromStore(DeletePage event) {
        pageStoreProvider.get().deleteRequest(event.getRequestId());
    }

    @Override
    public void onEvent(VivResponseEntry event) {
        DeletePage deletePage = event.getResponse().getDeletePage();
        LogModule.CoreSvc.info("DeletePageSubscriber", "handleEvent(), remove: " + deletePage.getRequestId());

        HistoryItem currentItem = sessionManager.peekCurrent();
        HistoryItem removeItem = sessionManager.peekByRequestId(deletePage.getRequestId());

        // Equality with the current item decides whether removal is deferred; a null removeItem
        // always takes the immediate path.
        if (removeItem != null && removeItem.equals(currentItem)) {
            handlerRegistry.enqueuePending(
                    "DELETE_PAGE_REQUEST",
                    () -> removePage(deletePage));
        } else {
            sessionManager.removeRequest(deletePage.getRequestId());
        }

        if (ContextHolder.getContext() != null) {
            executor.execute(() -> deletePageFromStore(deletePage));
        }

        finishIfNotCancelled();
    }
}

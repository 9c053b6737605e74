/*
 * Handles refresh-intent responses. onEvent marks the current history item skippable, sets the
 * device controller's refreshing flag and starts the refresh, then registers a pending runnable
 * under REFRESH_INTENT. When that runnable runs, it schedules the refresh on the ProgressListener,
 * which after the delay submits the sixtree through the RequestSubmitter. The request's callback
 * then either runs a pending device command or finishes the refresh.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.api.DeviceCommandController;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.ProgressListener;
import com.samsung.android.bixby.agent.coreservice.pending.PendingRunnableRegistry;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.RefreshIntent;

public class RefreshIntentSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {
    private final RequestSubmitter store;
    private final ProgressListener executor;
    
    private final BixbyHistory history;

    public RefreshIntentSubscriber(ExtendedVoiceServiceController agentService, RequestSubmitter store, ProgressListener executor, BixbyHistory history) {
        super(agentService);
        this.store = store;
        this.executor = executor;
        this.history = history;
    }

    private void handleRefreshStart() {
        // A busy rejection skips only restart and prepareRefresh; onEvent still registers the
        // pending refresh afterwards.
        if (rejectIfBusy()) return;
        restart();
        agentService.prepareRefresh();
    }

    private void handleRefreshDone() {
        // On completion a queued device command takes priority, and finishRefresh is not called in
        // that branch.
        if (agentService.getDeviceCommandController().hasDeviceCommand()) {
            agentService.getDeviceCommandExecutor().executeDeviceCommand();
        } else {
            agentService.finishRefresh();
        }
    }

    private void showRefreshIntent(String sixtree, Runnable callback) {
        // The middle argument is always null here.
        store.submitRefreshRequest(sixtree, null, callback);
    }

    private void scheduleRefresh(double delaySeconds, String sixtree, Runnable callback) {
        executor.submitRefresh(delaySeconds, () -> showRefreshIntent(sixtree, callback));
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        HistoryItem historyItem = history.peekCurrent();

        if (historyItem != null) {
            historyItem.setSkippable(true);
        }

        DeviceCommandController deviceController = agentService.getDeviceCommandController();
        // This class only ever sets the flag to true and never clears it.
        if (!deviceController.isRefreshing()) {
            deviceController.setRefreshing(true);
        }

        RefreshIntent refreshIntent = entry.getResponse().getRefreshIntent();
        // The values are captured now, so the pending runnable uses this response's delay and
        // sixtree even if it runs later.
        double delaySeconds = refreshIntent.getDelaySeconds();
        String sixtree = refreshIntent.getSixtree();

        handleRefreshStart();

        // Passed on as the callback of the refresh request.
        Runnable done = () -> handleRefreshDone();

        // The refresh is not scheduled directly: it is stored under the REFRESH_INTENT key, and
        // scheduling starts only when the registry runs it.
        PendingRunnableRegistry.INSTANCE.register(PendingRunnableRegistry.REFRESH_INTENT, () ->
                scheduleRefresh(delaySeconds, sixtree, done));
    }
}

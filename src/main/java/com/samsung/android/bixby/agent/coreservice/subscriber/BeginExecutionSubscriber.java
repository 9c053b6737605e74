/*
 * Handles a begin-execution response by finding the history item for the entry and asking the
 * renderer to dispatch an action for its request if needed. A missing item only logs a warning.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;

public class BeginExecutionSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {
    private RendererCommandRequester renderer;
    private BixbyHistory historyManager;

    public BeginExecutionSubscriber(ExtendedVoiceServiceController agentService,
                                    RendererCommandRequester renderer,
                                    BixbyHistory historyManager) {
        super(agentService);
        this.renderer = renderer;
        this.historyManager = historyManager;
    }

    @Override
    public void onEvent(VivResponseEntry event) {
        // Unlike SystemPermissionSubscriber, this one continues with the lookup and dispatch
        // whatever rejectIfBusy returns.
        rejectIfBusy();

        // The entry's last update time serves as the request-id key for the history lookup.
        HistoryItem historyItem = historyManager.peekByRequestId(event.getLastUpdateTime());
        if (historyItem == null) {
            LogModule.CoreSvc.warn("BeginExecutionSubscriber", "historyItem is null; fail to clear renderer");
        } else {
            renderer.dispatchActionIfNeeded(historyItem.getRequest());
        }
    }
}

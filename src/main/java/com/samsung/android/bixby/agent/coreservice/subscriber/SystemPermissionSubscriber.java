/*
 * Handles a system-permission response unless the client is busy. It restarts, sends the
 * response's display text to clients through onTextChanged, and marks the current history item
 * sticky. When rejectIfBusy returns true, none of these steps run.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.SystemPermission;

public class SystemPermissionSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {
    private final BixbyHistory historyManager;

    public SystemPermissionSubscriber(final ExtendedVoiceServiceController agentService,
                                      final BixbyHistory historyManager) {
        super(agentService);
        this.historyManager = historyManager;
    }

    @Override
    public void onEvent(final VivResponseEntry vivResponseEntry) {
        if (rejectIfBusy()) {
            return;
        }

        restart();
        final SystemPermission response = vivResponseEntry.getResponse().getSystemPermission();
        dispatchToClient(listener -> listener.onTextChanged(response.getText().getDisplay()));
        HistoryItem item = historyManager.peekCurrent();
        // peekCurrent may return null; the text is still dispatched in that case and only the
        // sticky mark is skipped.
        if (item != null) {
            item.setSticky(true);
        }
    }
}

/*
 * Shows a service-permission request on the client as a deep link built from the response's
 * display text, capsule ID, display name and icon URL. The current history item is marked sticky
 * before the busy check, so it is marked even when the dispatch is rejected.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.ServicePermission;

public class ServicePermissionSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {
    private BixbyHistory history;

    public ServicePermissionSubscriber(ExtendedVoiceServiceController agentService, BixbyHistory history) {
        super(agentService);
        this.history = history;
    }

    private void showPermission(ServicePermission servicePermission) {
        if (rejectIfBusy()) return;
        restart();

        dispatchToClient(agentListener -> agentListener.onDeepLink(
                servicePermission.getText().getDisplay(),
                servicePermission.getCapsuleId(),
                servicePermission.getDisplayName(),
                servicePermission.getIconUrl()));
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        HistoryItem historyItem = history.peekCurrent();

        // A null item means the history is empty; the permission is still shown.
        if (historyItem != null) {
            historyItem.setSticky(true);
        }
        showPermission(entry.getResponse().getServicePermission());
    }

}

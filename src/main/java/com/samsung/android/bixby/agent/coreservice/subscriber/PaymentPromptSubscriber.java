/*
 * Handles a payment prompt response. It first records a purchase-confirmation tracking event for
 * the current history item. It then gives the SpsHandler singleton the prompt and a timeout taken
 * from the entry's last update time, and starts payment. AppInstallEvents passed back through the
 * callback go to onAppInstall on the AppLaunchListener together with the
 * QuickCommandDecisionHandler.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.coreservice.listener.AppLaunchListener;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.sps.SpsHandler;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.SpsPaymentPrompt;
import com.tellerix.protos.viv.VivResponse;

public class PaymentPromptSubscriber implements Subscriber<VivResponseEntry> {
    private final AppLaunchListener sessionState;
    private final BixbyHistory stateProvider;
    private final QuickCommandDecisionHandler uiListener;

    public PaymentPromptSubscriber(AppLaunchListener sessionState, BixbyHistory stateProvider, QuickCommandDecisionHandler uiListener) {
        this.sessionState = sessionState;
        this.stateProvider = stateProvider;
        this.uiListener = uiListener;
    }

    private void sendRequest(AppInstallEvent event) {
        sessionState.onAppInstall(event, uiListener);
    }

    /**
     * Tracks only the first entry of the current history item whose type is capsule execution
     * starting, tagged with its capsule id; with no current item nothing is tracked.
     */
    private void trackPurchaseConfirmation() {
        HistoryItem current = stateProvider.peekCurrent();
        if (current == null) {
            return;
        }

        for (VivResponseEntry responseEntry : current.getMeta().getEntries()) {
            // Type cases are matched by comparing enum names.
            if (VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING.name().equals(responseEntry.getResponse().getTypeCase().name())) {
                String capsuleId = responseEntry.getResponse().getCapsuleExecutionStarting().getExecutionScope().getCapsuleId();
                BixbyTracker.trackEvent(TrackingEvent.PURCHASE_CONFIRMATION_BUTTON_CLICKED, capsuleId);
                break;
            }
        }
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        trackPurchaseConfirmation();

        SpsPaymentPrompt spsPaymentPrompt = entry.getResponse().getSpsPaymentPrompt();
        final SpsHandler spsHandler = SpsHandler.getInstance();
        spsHandler.setPaymentPrompt(spsPaymentPrompt);
        spsHandler.setTimeout(entry.getLastUpdateTime());
        spsHandler.makePayment(this::sendRequest);
    }
}

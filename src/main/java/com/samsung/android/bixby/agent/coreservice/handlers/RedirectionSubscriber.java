/*
 * Turns an intent URI event into a new query. It marks the session open, then restarts the timeout
 * checks and starts a session through prepareSession. After that it resets the session, pops a
 * completed direct item from history and sends the URI as an intent request. Busy TTS stops the
 * flow at either busy gate. A null or empty URI ends it after session setup. After a successful
 * send, the session-open flag is cleared again.
 */
package com.samsung.android.bixby.agent.coreservice.handlers;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.api.DeviceCommandController;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.session.IntentUri;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

/**
 * Subscriber listening to {@link IntentUri} event.
 */
public class RedirectionSubscriber extends BaseSubscriber implements Subscriber<IntentUri> {

    private final BixbyHistory history;

    public RedirectionSubscriber(ExtendedVoiceServiceController agentService, BixbyHistory history) {
        super(agentService);
        this.history = history;
    }

    /**
     * When TTS is busy this reports busy and skips both restart and startSession, but onEvent
     * still continues afterwards.
     */
    private void prepareSession() {
        if (rejectIfBusy()) return;

        restart();
        agentService.startSession();
    }

    private void submitIntentRequest(String uriString) {
        LogModule.CoreSvc.info("RedirectionSubscriber", "submitIntentRequest");
        if (agentService.getDeviceCommandController().isTtsBusy()) {
            agentService.getBusyReporter().report();
            return;
        }

        agentService.resetSession();

        // Only a current item that is both direct and complete is popped; an incomplete or
        // non-direct item stays in history.
        HistoryItem currentItem = history.peekCurrent();
        if (currentItem != null && currentItem.isDirect() && currentItem.isComplete()) {
            LogModule.CoreSvc.info("RedirectionSubscriber", "pop directPunchOut from history for redirection intent");
            history.pop();
        }

        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "AUTO_GENERATED");
        agentService.getIntentRequestSender().sendQuery(uriString, null, false);

        // Closes the session flag that onEvent opened, so the session is marked closed once the
        // query has been handed off.
        if (agentService.getDeviceCommandController().isSessionOpen()) {
            agentService.getDeviceCommandController().setSessionOpen(false);
        }
    }

    @Override
    public void onEvent(IntentUri event) {
        LogModule.CoreSvc.info("RedirectionSubscriber", "got event");
        DeviceCommandController deviceCommandController = agentService.getDeviceCommandController();
        // The flag is set before the busy checks. If TTS is busy, both later gates return early
        // and the session stays marked open.
        if (!deviceCommandController.isSessionOpen()) {
            deviceCommandController.setSessionOpen(true);
        }

        prepareSession();

        String uriString = event.getBixbyIntent();
        // This check comes after prepareSession, so a null or empty URI still leaves the session
        // started and marked open.
        if (uriString == null || uriString.isEmpty()) {
            LogModule.CoreSvc.error("RedirectionSubscriber", "Invalid uriString: " + uriString);
            return;
        }

        submitIntentRequest(uriString);
    }
}

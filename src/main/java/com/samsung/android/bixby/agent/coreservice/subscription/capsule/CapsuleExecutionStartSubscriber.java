/*
 * Handles the start of a capsule execution. It proceeds only when the current history item holds a
 * request and a webview command requester exists. An event without a fetch id also returns the
 * service to idle, publishes an init-page notification on the event bus and sends the scope to UI
 * listeners. After that, every event renders the scope through the requester, records the start
 * time and capsule id, passes the capsule id to the app action helper and to the summary, and
 * clears marked history entries.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.capsule;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.appbridge.AppActionHelper;
import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.summary.Summary;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.UiCapsuleInfo;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInitPageNotification;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;
import com.tellerix.protos.viv.CapsuleExecutionScope;
import com.tellerix.protos.viv.CapsuleExecutionStarting;

import dagger.Lazy;

public class CapsuleExecutionStartSubscriber extends
        AbstractNotifier implements
        EventSubscriber<BixbyEvent> {

    public WvCommandRequester mWvCommandRequester;
    /**
     * The Lazy is resolved with get() only inside the background thread, so the Summary instance
     * is obtained off the event-handling thread.
     */
    public Lazy<Summary> mSummary;
    public BixbyHistory mBixbyHistory;

    public CapsuleExecutionStartSubscriber(WvCommandRequester wvCommandRequester,
                                           ICoreServiceInternal coreServiceInternal,
                                           Lazy<Summary> summary, BixbyHistory bixbyHistory) {
        super(coreServiceInternal);
        mWvCommandRequester = wvCommandRequester;
        mSummary = summary;
        mBixbyHistory = bixbyHistory;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        Log.CoreSvc.i("CapsuleExecutionStartSubscriber", "event : CapsuleStarting");
        CapsuleExecutionStarting capsuleExecutionStarting =
                event.getPlatformEvent().getCapsuleExecutionStarting();
        CapsuleExecutionScope executionScope = capsuleExecutionStarting.getExecutionScope();

        HistoryItem historyItem = mBixbyHistory.peekCurrent();
        // A request counts only when peekCurrent returns an item and that item's getRequest is
        // non-null.
        boolean hasBixbyRequest = historyItem != null && historyItem.getRequest() != null;

        if (!hasBixbyRequest || mWvCommandRequester == null) {
            Log.CoreSvc.e("CapsuleExecutionStartSubscriber",
                    "Status is not ready to handle events, "
                            + (mWvCommandRequester == null ? "mWvCommandRequester is null" :
                            "bixbyRequest is null"));
            // Returning here also skips the tracking, the summary update and removeMarked for this
            // event.
            return;
        }

        // Only events without a fetch id reset to idle and update the init page and capsule UI;
        // events that carry a fetch id go straight to rendering.
        if (event.getFetchId() == null) { // response without fetch id
            Log.CoreSvc.i("CapsuleExecutionStartSubscriber", "notify CapsuleListener");
            setIdleState();
            BixbyEventBus.getInstance()
                    .publish("InitPage", new BixbyInitPageNotification());

            notifyUiEvent(listener ->
                    listener.onUiCapsuleInfo(new UiCapsuleInfo(
                            executionScope))
            );
        }
        // The numeric request id is sent as a decimal string, so 42 becomes "42".
        mWvCommandRequester.rendererOnExecutionScope(Long.toString(event.getRequestId()),
                executionScope.getDisplayName(), executionScope.getIconUrl(),
                executionScope.getCapsuleId());
        BixbyTracker.trackEvent(TrackingEvent.CE_STARTED, System.currentTimeMillis());

        String capsuleId = capsuleExecutionStarting.getExecutionScope().getCapsuleId();
        AppActionHelper.getInstance().setCapsuleId(capsuleId);
        // The thread is started and never joined, so the summary update runs alongside the
        // remaining steps and may finish after handleEvent returns.
        Thread thread = new Thread(()
                -> mSummary.get().pushCapsuleIdToSummary(capsuleId), "Summary");
        thread.start();

        BixbyTracker.trackEvent(TrackingEvent.CAPSULE_ID, capsuleId);
        mBixbyHistory.removeMarked();
    }
}

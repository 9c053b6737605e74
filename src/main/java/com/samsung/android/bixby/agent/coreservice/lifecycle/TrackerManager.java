/*
 * Binds the static BixbyTracker to the agent lifecycle. onStart initialises it with lookups that
 * read request ids from history, and registers an observer that forwards its log data to
 * submitAnalytics. onStop unregisters that observer and destroys the tracker. The three trackEvent
 * overloads and sendTrackingLogs delegate straight to BixbyTracker. onStop needs a prior onStart,
 * since trackerLogger is only set there.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import android.content.Context;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.api.TrackerListener;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.BixbyTrackerObserver;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

public class TrackerManager implements LifecycleCallback, TrackerListener {

    private final Context context;
    private final RequestSubmitter rendererManager;
    private final BixbyHistory historyManager;
    private BixbyTrackerObserver trackerLogger;


    public TrackerManager(Context context, RequestSubmitter rendererManager, BixbyHistory historyManager) {
        this.context = context;
        this.rendererManager = rendererManager;
        this.historyManager = historyManager;
    }

    /**
     * Id of the most recent history item, or null when history has none.
     */
    private String getCurrentRequestId() {
        HistoryItem lastItem = historyManager.getLastVivItem();
        return lastItem != null ? lastItem.getRequest().getRequestIdText() : null;
    }

    /**
     * Looks up the request before the given id, passing null as the first argument, and returns
     * null when none is found.
     */
    private String getPriorRequestId(String requestId) {
        HistoryItem historyItem = historyManager.findPriorRequest(null, requestId);
        return historyItem != null ? historyItem.getRequest().getRequestIdText() : null;
    }

    @Override
    public void trackEvent(TrackingEvent logType, boolean checkEnd) {
        BixbyTracker.trackEvent(logType, checkEnd);
    }

    @Override
    public void onStart() {
        BixbyTracker.init(context, this::getCurrentRequestId, this::getPriorRequestId);

        // The observer wraps the tracker's log data at start time; each emission goes to
        // submitAnalytics until onStop unregisters it.
        trackerLogger = new BixbyTrackerObserver(BixbyTracker.getLogData());
        trackerLogger.register(this.rendererManager::submitAnalytics);
    }

    @Override
    public void trackEvent(TrackingEvent logType, long startTime) {
        BixbyTracker.trackEvent(logType, startTime);
    }

    @Override
    public void sendTrackingLogs() {
        BixbyTracker.sendTrackingLogs();
    }

    @Override
    public void onStop() {
        // Unregisters before destroying, so the observer does not forward anything while the
        // tracker is torn down.
        trackerLogger.unregister();
        BixbyTracker.destroy();
    }

    @Override
    public void trackEvent(TrackingEvent logType, String value) {
        BixbyTracker.trackEvent(logType, value);
    }
}

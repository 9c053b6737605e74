/*
 * Starts and stops the tracker along with the core service and forwards tracking calls to it.
 * onCreate initializes the tracker with two lookups over request history: one gives the last
 * request's id and the other gives the id of the request before a given one. It then registers an
 * observer that submits the tracker's log data as analytics requests, and onDestroy unregisters
 * that observer before destroying the tracker.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycleobserver;

import android.content.Context;

import com.samsung.android.bixby.agent.api.ITrackingService;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.BixbyTrackerObserver;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

public class TrackerLifeCycleObserver implements CoreServiceLifeCycleObserver, ITrackingService {

    private final Context mContext;
    private final RequestSubmitter mRequestSubmitter;
    private final BixbyHistory mBixbyHistory;
    /**
     * Set in onCreate and read in onDestroy, so onDestroy relies on onCreate having run first.
     */
    private BixbyTrackerObserver bixbyTrackerLogObserver;

    public TrackerLifeCycleObserver(Context context, RequestSubmitter requestSubmitter, BixbyHistory bixbyHistory) {
        this.mContext = context;
        this.mRequestSubmitter = requestSubmitter;
        this.mBixbyHistory = bixbyHistory;
    }

    @Override
    public void onCreate() {
        BixbyTracker.init(mContext,
                () -> {
                    // Yields null when history holds no item.
                    HistoryItem lastHistoryItem = mBixbyHistory.getLastVivItem();
                    if (lastHistoryItem != null) {
                        return lastHistoryItem.getRequest().getRequestIdText();
                    }
                    return null;
              },
              (requestId) -> {
                  // null is passed as the first argument, and the lookup yields null when no prior
                  // request is found.
                  HistoryItem previous = mBixbyHistory.findPriorRequest(null, requestId);
                  if (previous != null) {
                      return previous.getRequest().getRequestIdText();
                  }
                  return null;
              });

        /*
         * Tracker log observer
         */
        bixbyTrackerLogObserver = new BixbyTrackerObserver(BixbyTracker.getLogData());
        // Submit analytics requests for the observed log data
        bixbyTrackerLogObserver.register(mRequestSubmitter::submitAnalytics);
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops analytics submissions before the tracker is destroyed.
        bixbyTrackerLogObserver.unregister();
        BixbyTracker.destroy();
    }

    @Override
    public void trackEvent(TrackingEvent action, String label) {
        BixbyTracker.trackEvent(action, label);
    }

    @Override
    public void trackEvent(TrackingEvent logEvent, long value) {
        BixbyTracker.trackEvent(logEvent, value);
    }

    @Override
    public void sendTrackingLogs() {
        BixbyTracker.sendTrackingLogs();
    }
}

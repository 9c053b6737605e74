package app.analytics.internal;

import android.app.Application;

import app.analytics.FeatureToggle;
import app.analytics.TrackerConfig;
import app.analytics.internal.data.MapJson;
import app.analytics.internal.util.DebugLog;
import app.analytics.internal.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Queues hits and preferences for one configuration. No analytics server is reachable here, so
 * dispatch hands the queued hits to the debug log and clears the queue.
 */
public class EventDispatcher {
    private final Application application;
    private final TrackerConfig configuration;
    private final List<Map<String, String>> queue = new ArrayList<>();
    private final Map<String, Set<String>> preferences = new HashMap<>();

    public EventDispatcher(Application application, TrackerConfig configuration) {
        this.application = application;
        this.configuration = configuration;
    }

    public TrackerConfig getConfiguration() {
        return configuration;
    }

    private boolean isEnabled() {
        FeatureToggle dispatcher = configuration.getDispatcher();
        return dispatcher != null ? dispatcher.isEnabled() : MapJson.isEligible(application);
    }

    /**
     * Returns 0 when the hit is queued, -2 when logging is turned off and -3 for an empty hit.
     */
    public synchronized int send(Map<String, String> hit) {
        if (!isEnabled()) {
            return -2;
        }
        if (hit == null || hit.isEmpty()) {
            Logger.reportFailure("Failure to send Logs : No data");
            return -3;
        }
        queue.add(new HashMap<>(hit));
        if (configuration.getDispatchPeriod() == 0) {
            dispatch(false);
        }
        return 0;
    }

    public synchronized void setPreferences(Map<String, Set<String>> preferenceMap) {
        if (preferenceMap != null) {
            preferences.putAll(preferenceMap);
        }
    }

    public synchronized Map<String, Set<String>> getPreferences() {
        return new HashMap<>(preferences);
    }

    public synchronized List<Map<String, String>> getQueuedHits() {
        return new ArrayList<>(queue);
    }

    /**
     * Sends every queued hit. With force false nothing is sent while logging is turned off.
     */
    public synchronized void dispatch(boolean force) {
        if (!force && !isEnabled()) {
            return;
        }
        for (Map<String, String> hit : queue) {
            DebugLog.debug("dispatch " + configuration.getTrackingId() + " " + hit);
        }
        queue.clear();
    }
}

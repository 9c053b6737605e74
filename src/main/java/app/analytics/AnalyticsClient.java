/*
 * Keeps one process-wide instance that wraps an EventDispatcher and forwards dispatch, preference
 * and hit calls to it. Call setConfiguration first. It builds the instance, which creates a
 * dispatcher only when MapJson accepts the application and config and either a dispatcher toggle
 * was set or the application is eligible. Until a dispatcher exists, each later setConfiguration
 * call rebuilds the instance. The forwarding methods catch the NullPointerException that a missing
 * dispatcher causes.
 */
package app.analytics;

import android.app.Application;

import app.analytics.internal.EventDispatcher;
import app.analytics.internal.data.MapJson;
import app.analytics.internal.util.DebugLog;
import app.analytics.internal.util.Logger;

import java.util.Map;
import java.util.Set;

public class AnalyticsClient {

    /**
     * Stays null when the configuration is rejected or the application is not eligible; the
     * forwarding methods then land in their catch blocks.
     */
    private EventDispatcher tracker = null;
    private static AnalyticsClient instance;

    private AnalyticsClient(Application application, TrackerConfig trackerConfig) {
        if (!MapJson.isValidConfiguration(application, trackerConfig)) {
            return;
        }
        // A dispatcher set through TrackerConfig skips the eligibility check entirely.
        if (trackerConfig.isDispatcherSet() || MapJson.isEligible(application)) {
            tracker = new EventDispatcher(application, trackerConfig);
        }
    }

    //configuration
    public static TrackerConfig getConfiguration() {
        if (instance != null && instance.tracker != null) {
            return instance.tracker.getConfiguration();
        }
        return null;
    }

    public static void setConfiguration(Application application, TrackerConfig trackerConfig) {
        createInstance(application, trackerConfig);
    }

    private static AnalyticsClient createInstance(Application application, TrackerConfig trackerConfig) {
        // Rebuilt only while no working tracker exists. After one succeeds, further
        // setConfiguration calls are ignored.
        if (instance == null || instance.tracker == null) {
            synchronized (AnalyticsClient.class) {
                instance = new AnalyticsClient(application, trackerConfig);
            }
        }
        return instance;
    }

    //getInstance
    public static AnalyticsClient getInstance() {
        if (instance == null) {
            Logger.reportFailure("call after setConfiguration() method");
            if (!Logger.isStrictMode()) {
                // Outside strict mode a new instance is built from null arguments, so the caller
                // gets a non-null object rather than null.
                instance = createInstance(null, null);
            }
        }
        return instance;
    }

    //dispatch
    public void dispatch() {
        try {
            this.tracker.dispatch(false);
        } catch (NullPointerException e) {
            DebugLog.error(AnalyticsClient.class, e);
        }
    }

    //setPreference
    public void setPreferences(Map<String, Set<String>> preferenceMap) {
        try {
            this.tracker.setPreferences(preferenceMap);
        } catch (NullPointerException e) {
            DebugLog.error(AnalyticsClient.class, e);
        }
    }

    //send
    public int sendHit(Map<String, String> hit) {
        try {
            return this.tracker.send(hit);
        } catch (NullPointerException e) {
            // -100 is returned for any NullPointerException thrown by the call, including when no
            // dispatcher was built; other values come from EventDispatcher.send.
            return -100;
        }
    }
}

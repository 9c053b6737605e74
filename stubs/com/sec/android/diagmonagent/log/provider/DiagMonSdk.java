// Stand-in for the maker's diagnostic-monitor SDK, which no registry serves: only the members this app calls.
// There is no diagnostic agent on this host: events are kept in memory and logged.
package com.sec.android.diagmonagent.log.provider;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class DiagMonSdk {
    private static DiagMonConfig configuration;
    private static final List<DiagMonEvent> sentEvents = new ArrayList<>();

    private DiagMonSdk() {
    }

    public static synchronized void setConfiguration(DiagMonConfig config) {
        configuration = config;
    }

    public static synchronized DiagMonConfig getConfiguration() {
        return configuration;
    }

    public static void updateState(Context context) {
        Log.i("DiagMonSdk", "state: " + (configuration != null ? configuration.getServiceId() : null));
    }

    public static synchronized void disableService(Context context, String serviceId) {
        configuration = null;
    }

    public static synchronized void stopService(Context context, String serviceId) {
        configuration = null;
    }

    public static synchronized void release() {
        sentEvents.clear();
    }

    public static synchronized void sendEvent(Context context, DiagMonEvent event) {
        if (configuration == null) {
            return;
        }
        sentEvents.add(event);
        Log.i("DiagMonSdk", "event " + event.getEventName());
    }

    public static synchronized List<DiagMonEvent> getSentEvents() {
        return new ArrayList<>(sentEvents);
    }
}

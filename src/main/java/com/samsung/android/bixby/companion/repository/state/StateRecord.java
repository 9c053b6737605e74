/*
 * Captures, at construction, the values sent with a state record: locale, app version, time zone
 * and viewport id come from BixbyUtil and the companion, the request time from the clock, and the
 * revision from the current on-device state through the given context.
 */
package com.samsung.android.bixby.companion.repository.state;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.pref.BixbyUtil;
import com.samsung.android.bixby.companion.BixbyCompanion;

import java.util.Arrays;
import java.util.List;

public class StateRecord {
    private String locale = BixbyUtil.getFullLocale();
    private String appVersion = BixbyCompanion.getAppVersion();
    private String contextName;
    /**
     * Arrays.asList gives a fixed-size list of two zeros, so callers of getValues may set elements
     * but cannot add or remove any.
     */
    private List<Double> values = Arrays.asList(0.0, 0.0);
    private String requestTime = String.valueOf(System.currentTimeMillis());
    private String canRevision;

    private String timeZone = BixbyUtil.getTimeZoneId();
    private String viewportId = BixbyUtil.getViewportId();
    private boolean finished = false;
    private boolean cancelled = false;

    public StateRecord(Context context, String contextName) {
        this.contextName = contextName;
        // This is null when the context is null or the on-device state is not active; see
        // BixbyUtil.getCanRevision.
        this.canRevision = BixbyUtil.getCanRevision(context);
    }

    public String getLocale() {
        return locale;
    }

    public String getContextName() {
        return contextName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public List<Double> getValues() {
        return values;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getCanRevision() {
        return canRevision;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getViewportId() {
        return viewportId;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

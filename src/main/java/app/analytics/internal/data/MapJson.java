package app.analytics.internal.data;

import android.app.Application;
import android.text.TextUtils;

import app.analytics.TrackerConfig;
import app.analytics.internal.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks of the client's setup and conversion of caller maps into hit values.
 */
public final class MapJson {
    private MapJson() {
    }

    /**
     * An application and a configuration with a tracking id are needed; each missing part is
     * reported.
     */
    public static boolean isValidConfiguration(Application application, TrackerConfig config) {
        if (application == null) {
            Logger.reportFailure("application cannot be null");
            return false;
        }
        if (config == null) {
            Logger.reportFailure("Configuration cannot be null");
            return false;
        }
        if (TextUtils.isEmpty(config.getTrackingId())) {
            Logger.reportFailure("TrackingId is empty, set TrackingId");
            return false;
        }
        return true;
    }

    /**
     * Without a dispatcher set, logging is allowed only where the user agreed to error logs in
     * the system settings.
     */
    public static boolean isEligible(Application application) {
        return android.provider.Settings.System.getInt(application.getContentResolver(),
                "samsung_errorlog_agree", 0) == 1;
    }

    /**
     * A copy with null keys dropped and null values as empty strings.
     */
    public static Map<String, String> convert(Map<String, String> map) {
        Map<String, String> result = new HashMap<>();
        if (map == null) {
            return result;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getKey() != null) {
                result.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return result;
    }
}

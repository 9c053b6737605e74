/*
 * Collects settings into named preference sets for AnalyticsClient.setPreferences. Each name maps
 * to a HashSet, so a setting added twice is kept once.
 */
package app.analytics;

import android.text.TextUtils;

import app.analytics.internal.util.DebugLog;
import app.analytics.internal.util.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PreferenceSetBuilder {
    private Map<String, Set<String>> preferences = new HashMap<>();

    public PreferenceSetBuilder addSetting(String preference, String setting) {
        if (TextUtils.isEmpty(setting)) {
            // An empty setting is reported and then still added to the set.
            Logger.reportFailure("Failure to build logs [setting preference] : Setting key cannot be null.");
        }
        ensurePreference(preference);
        preferences.get(preference).add(setting);
        return this;
    }

    private PreferenceSetBuilder ensurePreference(String preference) {
        // A set is created only the first time a non-empty name is seen. An existing set is left
        // in place, so its earlier settings stay.
        if (!preferences.containsKey(preference) && !TextUtils.isEmpty(preference)) {
            preferences.put(preference, new HashSet<>());
        } else {
            if (TextUtils.isEmpty(preference)) {
                Logger.reportFailure("Failure to build logs [setting preference] : Preference name cannot be null.");
            }
        }
        return this;
    }

    public Map<String, Set<String>> getPreferences() {
        DebugLog.debug(preferences.toString());
        // Returns the builder's own map, so later addSetting calls also change what was returned.
        return preferences;
    }
}

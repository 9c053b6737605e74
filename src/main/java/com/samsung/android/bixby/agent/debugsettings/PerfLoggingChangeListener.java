/*
 * Flips performance logging by reading the captured checkbox, writing the opposite value to
 * preferences and then setting the checkbox to it. newValue and the preference argument are
 * ignored, and the result is always true.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class PerfLoggingChangeListener extends PreferenceChangeHandler {

    private final CheckBoxPreference preference;

    public PerfLoggingChangeListener(CheckBoxPreference preference) {
        this.preference = preference;
    }

    @Override
    boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        boolean currentValue = this.preference.isChecked();
        prefs.setPerformanceLoggingEnable(!currentValue);
        this.preference.setChecked(!currentValue);
        return true;
    }
}

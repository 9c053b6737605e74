/*
 * Toggles data capture from the captured checkbox rather than from newValue. For example, a
 * checked box makes it store false and then uncheck itself, so the preference and the checkbox
 * agree after each call.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class DataCaptureChangeListener extends PreferenceChangeHandler {

    private final CheckBoxPreference preference;

    DataCaptureChangeListener(CheckBoxPreference preference) {
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        boolean currentValue = this.preference.isChecked();
        prefs.setCaptureData(!currentValue);
        this.preference.setChecked(!currentValue);
        return true;
    }
}

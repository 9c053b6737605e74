/*
 * Toggles show-capsule-version by negating the checkbox held since construction and ignores
 * newValue. For example, a checked box results in false being stored and the box being unchecked,
 * after which true is returned.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class ShowCapsuleVersionChangeListener extends PreferenceChangeHandler {
    private final CheckBoxPreference preference;

    ShowCapsuleVersionChangeListener(CheckBoxPreference preference) {
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        boolean currentValue = this.preference.isChecked();
        prefs.setShowCapsuleVersion(!currentValue);
        this.preference.setChecked(!currentValue);

        return true;
    }
}

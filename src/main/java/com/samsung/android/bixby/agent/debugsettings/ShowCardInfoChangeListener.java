/*
 * Negates the held checkbox's state, stores it as the show-card-info flag, then sets the checkbox
 * to match. The incoming newValue plays no part, and the method returns true.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class ShowCardInfoChangeListener extends PreferenceChangeHandler {
    private final CheckBoxPreference preference;

    ShowCardInfoChangeListener(CheckBoxPreference preference) {
        this.preference = preference;
    }

    @Override
    boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        boolean currentValue = this.preference.isChecked();
        prefs.setShowCardInfo(!currentValue);
        this.preference.setChecked(!currentValue);
        return true;
    }
}

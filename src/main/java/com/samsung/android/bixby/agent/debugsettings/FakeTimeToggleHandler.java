/*
 * Flips the fake-time enabled flag based on the checkbox's state rather than on newValue, and
 * clears the stored fake time and its text field when turning it off.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class FakeTimeToggleHandler extends PreferenceChangeHandler {

    private final CheckBoxPreference checkBoxPreference;
    private final EditTextPreference editTextPreference;

    FakeTimeToggleHandler(CheckBoxPreference checkBoxPreference, EditTextPreference editTextPreference) {
        this.checkBoxPreference = checkBoxPreference;
        this.editTextPreference = editTextPreference;
    }

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        // newValue is ignored. The flag becomes the opposite of what the checkbox shows when this
        // runs, so a checked box stores false and clears the time.
        boolean isCurrentlyEnabled = checkBoxPreference.isChecked();
        preferences.setFakeTimeEnabled(!isCurrentlyEnabled);

        if (isCurrentlyEnabled) {
            // Both the stored value and the text field are emptied, so neither keeps an old time
            // once fake time is off.
            preferences.setFakeTime("");
            editTextPreference.setText("");
        }
        return true;
    }
}

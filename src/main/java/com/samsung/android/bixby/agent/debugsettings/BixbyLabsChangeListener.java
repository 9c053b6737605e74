/*
 * Flips the Bixby Labs flag from the checkbox captured at construction and ignores newValue. The
 * negated checked state is written to preferences first and then applied back to that checkbox,
 * and true is returned.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class BixbyLabsChangeListener extends PreferenceChangeHandler {
    private final CheckBoxPreference preference;

    BixbyLabsChangeListener(CheckBoxPreference preference) {
        this.preference = preference;
    }

    @Override
    boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        boolean currentValue = this.preference.isChecked();
        prefs.setBixbyLabsEnabled(!currentValue);
        this.preference.setChecked(!currentValue);
        return true;
    }
}

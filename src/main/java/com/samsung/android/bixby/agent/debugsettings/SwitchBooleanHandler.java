/*
 * Writes a switch's new boolean into the wakeupless-enabled setting, then turns the switch given
 * at construction on or off to match.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class SwitchBooleanHandler extends PreferenceChangeHandler {

    private final SwitchPreference switchPreference;

    SwitchBooleanHandler(SwitchPreference switchPreference) {
        this.switchPreference = switchPreference;
    }

    @Override
    boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        // newValue must be a non-null Boolean; another type throws ClassCastException and null
        // throws NullPointerException.
        boolean isEnabled = (Boolean) newValue;
        preferences.setWakeuplessEnabled(isEnabled);
        switchPreference.setChecked(isEnabled);
        return true;
    }
}

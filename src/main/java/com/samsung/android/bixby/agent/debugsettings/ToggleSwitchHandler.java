/*
 * Writes a switch's new boolean into the debug MDE feature setting, then turns the switch given at
 * construction on or off to match.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class ToggleSwitchHandler extends PreferenceChangeHandler {

    private final SwitchPreference switchPreference;

    ToggleSwitchHandler(SwitchPreference switchPreference) {
        this.switchPreference = switchPreference;
    }

    @Override
    boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        // newValue must be a non-null Boolean; another type throws ClassCastException and null
        // throws NullPointerException.
        boolean isEnabled = (Boolean) newValue;
        preferences.setDebugMdeFeature(isEnabled);
        switchPreference.setChecked(isEnabled);
        return true;
    }
}

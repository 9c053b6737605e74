/*
 * Handles a switch change by writing its Boolean value to the EA force support setting and
 * mirroring it onto the switch held here. The cast requires newValue to be a Boolean, and
 * returning true lets the framework persist the change.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class SwitchPreferenceChangeHandler extends PreferenceChangeHandler {

    private final SwitchPreference switchPreference;

    SwitchPreferenceChangeHandler(SwitchPreference switchPreference) {
        this.switchPreference = switchPreference;
    }

    @Override
    boolean onPreferenceChange(BixbyConfigPreferences configPreferences,
                               Preference preference,
                               Object newValue) {
        boolean change = (Boolean)newValue;
        configPreferences.setDebugEaForceSupport(change);
        switchPreference.setChecked(change);
        return true;
    }
}

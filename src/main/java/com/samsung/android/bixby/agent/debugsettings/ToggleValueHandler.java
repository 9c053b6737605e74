/*
 * Stores the new boolean through setHiBixbyAttachInSeamless; no view is updated here.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class ToggleValueHandler extends PreferenceChangeHandler {

    @Override
    boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        // newValue must be a non-null Boolean, or the cast or unboxing throws.
        preferences.setHiBixbyAttachInSeamless((Boolean) newValue);
        return true;
    }
}

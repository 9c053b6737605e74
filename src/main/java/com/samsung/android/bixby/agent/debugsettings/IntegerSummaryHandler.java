/*
 * Parses the new text as the gRPC port, stores it, and shows the text as the preference's value.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class IntegerSummaryHandler extends PreferenceChangeHandler {

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        // Non-numeric text throws NumberFormatException before anything is stored.
        preferences.setGrpcPort(Integer.valueOf(newValue.toString()));
        bindValue(preference, newValue.toString());
        return true;
    }
}

/*
 * Saves the new value's string form as the revision setting and mirrors the same string into the
 * preference's summary and default value.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class CanRevisionChangeListener extends PreferenceChangeHandler {

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        prefs.setCanRevision(newValue.toString());
        bindValue(preference, newValue.toString());
        return true;
    }
}

/*
 * Stores the new value's string form as the home server type, then shows that same string as the
 * preference's summary and default value.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class AssiHomeServerChangeListener extends PreferenceChangeHandler {

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        prefs.setAssiHomeServerType(newValue.toString());
        bindValue(preference, newValue.toString());
        return true;
    }
}

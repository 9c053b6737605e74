/*
 * Flips the mock-server flag from the captured checkbox, updates that checkbox, and then calls
 * EndpointUtils.notifyEndpointChange with null once the flag is stored. It returns false, where
 * the other checkbox-toggling handlers return true.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class UseMockServerChangeListener extends PreferenceChangeHandler {
    private final CheckBoxPreference preference;

    public UseMockServerChangeListener(CheckBoxPreference preference) {
        this.preference = preference;
    }

    @Override
    boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        boolean currentValue = this.preference.isChecked();
        prefs.setUseMockServer(!currentValue);
        this.preference.setChecked(!currentValue);
        EndpointUtils.notifyEndpointChange(null);
        return false;
    }
}

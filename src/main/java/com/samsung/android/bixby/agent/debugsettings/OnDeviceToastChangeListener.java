/*
 * Saves newValue directly as the on-device toast display flag. The cast throws ClassCastException
 * when the value is not a Boolean.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class OnDeviceToastChangeListener extends PreferenceChangeHandler {
    @Override
    boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        prefs.setOndeviceToastDisplay((Boolean) newValue);
        return true;
    }
}

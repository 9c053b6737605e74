/*
 * Callback that each debug-setting entry implements; it receives the config preferences, the
 * changed preference and its new value.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public abstract class OnPreferenceChangedListener {
    public abstract boolean onChanged(BixbyConfigPreferences bixbyPreferences,
                                      Preference preference, Object newValue);
}

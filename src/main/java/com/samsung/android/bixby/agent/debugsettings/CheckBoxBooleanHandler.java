/*
 * Writes a checkbox's new boolean into the debug prompt continuous-conversation setting, then
 * ticks or clears the checkbox given at construction to match.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class CheckBoxBooleanHandler extends PreferenceChangeHandler {

    private final CheckBoxPreference checkBoxPreference;

    CheckBoxBooleanHandler(CheckBoxPreference checkBoxPreference) {
        this.checkBoxPreference = checkBoxPreference;
    }

    @Override
    boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        // newValue must be a non-null Boolean; another type throws ClassCastException and null
        // throws NullPointerException on unboxing.
        boolean isEnabled = (Boolean) newValue;
        preferences.setDebugPromptContinuousConversation(isEnabled);
        checkBoxPreference.setChecked(isEnabled);
        return true;
    }
}

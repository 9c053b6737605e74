/*
 * Applies a checkbox's new boolean as the automation debug mode, both in the given config
 * preferences and in a newly created suggestion config preference, then sets the checkbox to
 * match.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.hintsuggestion.repository.ConfigPreference;
import com.samsung.android.bixby.agent.hintsuggestion.repository.sdk.SuggestionConfigPreference;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class HintSuggestionHandler extends PreferenceChangeHandler {

    private final CheckBoxPreference checkBoxPreference;

    HintSuggestionHandler(CheckBoxPreference checkBoxPreference) {
        this.checkBoxPreference = checkBoxPreference;
    }

    @Override
    boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        // newValue must be a non-null Boolean; another type throws ClassCastException and null
        // throws NullPointerException.
        boolean isEnabled = (Boolean) newValue;
        // A new SuggestionConfigPreference is made on each change, and the flag is written there
        // as well as to the given preferences, so both hold the same value.
        ConfigPreference configPreference = new SuggestionConfigPreference();
        preferences.setAutomationDebugMode(isEnabled);
        configPreference.setAutomationDebugMode(isEnabled);
        checkBoxPreference.setChecked(isEnabled);
        return true;
    }
}

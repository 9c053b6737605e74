/*
 * Parses a new fadeout duration, stores it, and shows it in the preference through a summary
 * format string taken from resources.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class FadeoutDurationHandler extends PreferenceChangeHandler {

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        // Non-numeric text throws NumberFormatException here, before anything is stored or shown;
        // "250" stores 250 and puts "250" into the summary.
        preferences.setFadeoutDuration(Integer.valueOf(newValue.toString()));
        String value = newValue.toString();
        String summary = String.format(
                preference.getContext().getResources().getString(StringResourceIds.fadeout_duration_summary),
                value
        );
        bindSummaryAndValue(preference, value, summary);
        return true;
    }
}

package com.samsung.android.bixby.agent.debugsettings;

import android.content.Context;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

/**
 * Base for the debug-settings handlers. Each subclass applies one preference change to
 * BixbyConfigPreferences.
 */
abstract class PreferenceChangeHandler {
    // Returns the entry at the given index of a string-array resource, or null if the index is past its end.
    final String getArrayItem(Context context, String index, int array) {
        String[] list = context.getResources().getStringArray(array);
        // index must be a non-negative base-10 integer. For a 3-entry array, "2" returns the third
        // entry and "3" returns null. Non-numeric text throws NumberFormatException.
        int position = Integer.valueOf(index);
        if (list != null && list.length > position) {
            return list[position];
        }
        return null;
    }

    abstract boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue);

    final void bindValue(Preference preference, String value) {
        // The same string is used for both the summary and the value.
        bindSummaryAndValue(preference, value, value);
    }

    final void bindSummaryAndValue(Preference preference, String value, String summary) {
        preference.setDefaultValue(value);
        preference.setSummary(summary);
    }
}

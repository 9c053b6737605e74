/*
 * Maps the chosen entry to an item of the languages array resource, stores that item as the
 * locale, and shows it as the preference's value.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.app.Activity;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.ResourceIds;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class LanguageSelectionHandler extends PreferenceChangeHandler {

    private final Activity activity;

    LanguageSelectionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference,
                                      Object newValue) {
        // What is stored and shown is the item returned by getArrayItem for the new value, not the
        // raw value itself.
        String language = getArrayItem(activity, newValue.toString(), ResourceIds.languagesList);
        preferences.setLocale(language);
        bindValue(preference, language);
        return true;
    }
}

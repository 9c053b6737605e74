/*
 * Builds one radio row for each wake-up phrase that CompanionSettingsData lists for the
 * companion's Bixby language tag, and checks the row equal to the stored phrase. A click saves the
 * new pick back to the same data object. Each row joins both a RadioButtonGroup, whose
 * selectPreference is consulted on every click, and the phrase category that displays it.
 */
package com.samsung.android.bixby.settings.companion;

import android.os.Bundle;

import androidx.preference.PreferenceCategory;

import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.R;
import com.samsung.android.bixby.settings.customview.RadioButtonPreference;
import com.samsung.android.bixby.settings.util.SettingsUtils;

import androidx.preference.PreferenceFragmentCompat;

import java.util.List;

/**
 * Wake-up phrases a speaker companion supports for its Bixby language, one radio row each; the
 * chosen one is saved through CompanionSettingsData.
 */
public class CompanionWakeUpPhraseFragment extends PreferenceFragmentCompat {

    private String serviceId;
    private final RadioButtonPreference.RadioButtonGroup group = new RadioButtonPreference.RadioButtonGroup();

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.settings_companion_wake_up_phrase);
        serviceId = SettingsUtils.getServiceId(getArguments());
        PreferenceCategory phraseList = findPreference(getString(StringResources.pref_key_companion_setting_wake_up_phrase_list));

        CompanionSettingsData data = CompanionSettingsData.getInstance();
        // The locale is turned into a BCP 47 tag, for example en-US, before the phrase lookup.
        String locale = data.getBixbyLocale(serviceId).toLanguageTag();
        String current = data.getWakeUpPhraseSetting(serviceId);
        List<String> phrases = data.getWakeUpPhrasesForLocale(serviceId, locale);
        for (String phrase : phrases) {
            RadioButtonPreference row = new RadioButtonPreference(requireContext());
            row.setKey(phrase);
            row.setTitle(phrase);
            // The row is not persistent, so it does not store the pick itself; saving happens only
            // through setWakeUpPhrase in the click listener.
            row.setPersistent(false);
            // A null stored phrase leaves every row unchecked, since phrase.equals(null) is false.
            row.setCheckedState(phrase.equals(current));
            row.setOnPreferenceClickListener(preference -> {
                if (group.selectPreference(row)) {
                    data.setWakeUpPhrase(serviceId, phrase);
                }
                return true;
            });
            group.addPreference(row);
            phraseList.addPreference(row);
        }
    }
}

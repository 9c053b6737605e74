/*
 * Builds a new list on each call holding, in display order, the language-and-style row, the
 * wake-up row from createTormeVanPreference, the sound feedback row and the preferred-capsules row
 * passed through addPreferredCapsuleIfSupported.
 */
package com.samsung.android.bixby.settings.companion;

import android.content.Context;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a speaker: language and voice style, voice wake-up, sound feedback and preferred capsules.
 */
public class WakeUpPhrasePreferences extends CompanionBaseSetting {

    public WakeUpPhrasePreferences(Device device) {
        super(device);
    }

    @Override
    public List<Preference> createSettingsPreferences(Context context) {
        ArrayList<Preference> preferences = new ArrayList<>();
        preferences.add(createLanguageAndStylePreference(context));
        // Among the CompanionBaseSetting subclasses in these files, this is the only one that adds
        // the wake-up and sound feedback rows.
        preferences.add(createTormeVanPreference(context));
        preferences.add(createSoundFeedbackPreference(context));
        addPreferredCapsuleIfSupported(preferences, createPreferredCapsulesPreference(context));
        return preferences;
    }
}

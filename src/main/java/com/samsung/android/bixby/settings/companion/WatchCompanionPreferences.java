/*
 * Builds a new list on each call with the language-and-style row, the voice feedback row and the
 * preferred-capsules row passed through addPreferredCapsuleIfSupported, in display order.
 */
package com.samsung.android.bixby.settings.companion;

import android.content.Context;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a watch: language and voice style, voice feedback and preferred capsules.
 */
public class WatchCompanionPreferences extends CompanionBaseSetting {

    public WatchCompanionPreferences(Device device) {
        super(device);
    }

    @Override
    public List<Preference> createSettingsPreferences(Context context) {
        ArrayList<Preference> preferences = new ArrayList<>();
        // Rows and order are identical to VoiceFeedbackPreferences, so either class yields the
        // same list for a device.
        preferences.add(createLanguageAndStylePreference(context));
        preferences.add(createVoiceFeedbackPreference(context));
        addPreferredCapsuleIfSupported(preferences, createPreferredCapsulesPreference(context));
        return preferences;
    }
}

/*
 * Builds a new list for the given device on each call. It holds the language-and-style row, then
 * the preferred-capsules row handed to addPreferredCapsuleIfSupported, then the SmartThings row.
 */
package com.samsung.android.bixby.settings.companion;

import android.content.Context;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a fridge: language and voice style, preferred capsules and its settings in SmartThings.
 */
public class PhoneCompanionPreferences extends CompanionBaseSetting {

    public PhoneCompanionPreferences(Device device) {
        super(device);
    }

    @Override
    public List<Preference> createSettingsPreferences(Context context) {
        ArrayList<Preference> preferences = new ArrayList<>();
        preferences.add(createLanguageAndStylePreference(context));
        // The capsule row is built on every call and handed over rather than added directly, so
        // whether it gets a list entry depends on addPreferredCapsuleIfSupported.
        addPreferredCapsuleIfSupported(preferences, createPreferredCapsulesPreference(context));
        preferences.add(createRelatedSmartThingsPreference(context));
        return preferences;
    }
}

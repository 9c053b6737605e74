/*
 * Returns a fresh list on each call holding the language row, built with a false flag, and then
 * the SmartThings row for the device held by CompanionBaseSetting.
 */
package com.samsung.android.bixby.settings.companion;

import android.content.Context;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a connected appliance: its language and its settings in SmartThings.
 */
public class OneConnectPreferences extends CompanionBaseSetting {

    public OneConnectPreferences(Device device) {
        super(device);
    }

    @Override
    public List<Preference> createSettingsPreferences(Context context) {
        ArrayList<Preference> preferences = new ArrayList<>();
        // The list order is the order in which CompanionSettingsViewImpl adds the rows to the
        // screen.
        preferences.add(createLanguagePreference(context, false));
        preferences.add(createRelatedSmartThingsPreference(context));
        return preferences;
    }
}

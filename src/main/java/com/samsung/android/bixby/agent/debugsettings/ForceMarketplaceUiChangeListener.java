/*
 * Toggles the force-marketplace-UI flag from the checkbox captured at construction and does not
 * read newValue. The negation of the current checked state is saved first, then applied to that
 * checkbox, and the handler returns true.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class ForceMarketplaceUiChangeListener extends PreferenceChangeHandler {
    private final CheckBoxPreference preference;

    ForceMarketplaceUiChangeListener(CheckBoxPreference preference) {
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        boolean currentValue = this.preference.isChecked();
        prefs.setForceMarketplaceUi(!currentValue);
        this.preference.setChecked(!currentValue);

        return true;
    }
}

package com.samsung.android.bixby.settings.privacy.country;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.bixby.resources.StringIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.util.CompanionUtils;
import com.samsung.android.bixby.settings.util.SettingsUtils;

import h.z.c.Intrinsics;
import h.z.c.StringCompanionObject;

import java.util.Arrays;

public final class CountryInterimFragment extends PreferenceFragmentCompat {

    /**
     * Returns true so onMenuClick reports the click as handled.
     */
    private final boolean openCountryActivity() {
        CompanionUtils.startActivitySafely(E2(), new Intent(E2(), CountryActivity.class));
        return true;
    }

    /**
     * Each preference is looked up by key and left untouched if that key is missing.
     */
    private final void bindPreferences() {
        Preference informPreference = T(f3(StringResources.pref_key_bixby_country_interim_desc));
        if (informPreference != null) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.a;
            // Puts the three description strings one per line, in order desc1, desc2, desc3.
            String summary = String.format("%s\n%s\n%s", Arrays.copyOf(new Object[]{f3(StringResources.settings_privacy_bixby_country_not_current_desc1), f3(StringResources.settings_privacy_bixby_country_not_current_desc2), f3(StringResources.settings_privacy_bixby_country_not_current_desc3)}, 3));
            Intrinsics.c(summary, "java.lang.String.format(format, *args)");
            informPreference.X0(summary);
            informPreference.F0(0);
        }
        Preference preference = T(f3(StringResources.pref_key_bixby_country_interim_category));
        if (preference != null) {
            preference.F0(3);
        }
        Preference currentCountryPreference = T(f3(StringResources.pref_key_bixby_country_interim_menu));
        if (currentCountryPreference != null) {
            // Shows the display name for SettingsUtils.getCountryCode().
            currentCountryPreference.X0(CompanionUtils.getDisplayCountry(q5().r(), SettingsUtils.getCountryCode()));

            SettingsUtils.applyPreferenceColor(currentCountryPreference, Boolean.TRUE);

            // Tapping the current country opens CountryActivity.
            currentCountryPreference.S0(preference1 -> onMenuClick(CountryInterimFragment.this, preference1));
        }
    }

    private static final boolean onMenuClick(final CountryInterimFragment this$0, Preference it) {
        Intrinsics.d(this$0, "this$0");
        return this$0.openCountryActivity();
    }

    @Override
    public void u5(Bundle bundle, String str) {
    }

    @Override
    public void G3(Bundle savedInstanceState) {
        super.G3(savedInstanceState);
        // Order matters: bindPreferences reads preferences by key, so it runs after l5.
        l5(StringIds.settings_bixby_country_interim_preference);
        bindPreferences();
    }
}

/*
 * Preference screen shown before the country list. onCreate inflates the preference resource and
 * then binds three entries by key: a description built from three strings, a category, and a menu
 * entry that shows the current country name. Clicking the menu entry starts CountryActivity. An
 * entry whose key is not found is skipped.
 */
package com.samsung.android.bixby.settings.privacy.country;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.bixby.resources.StringIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.util.CompanionUtils;
import com.samsung.android.bixby.settings.util.SettingsUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class CountryInterimFragment extends PreferenceFragmentCompat {

    /**
     * Returns true so the preference click counts as handled.
     */
    private final boolean openCountryActivity() {
        CompanionUtils.startActivitySafely(getContext(), new Intent(getContext(), CountryActivity.class));
        return true;
    }

    private final void bindPreferences() {
        // The three description strings are joined one per line, so "A", "B" and "C" become
        // "A\nB\nC". Order 0 puts this entry first.
        Preference informPreference = findPreference(getString(StringResources.pref_key_bixby_country_interim_desc));
        if (informPreference != null) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String summary = String.format("%s\n%s\n%s", Arrays.copyOf(new Object[]{getString(StringResources.settings_privacy_bixby_country_not_current_desc1), getString(StringResources.settings_privacy_bixby_country_not_current_desc2), getString(StringResources.settings_privacy_bixby_country_not_current_desc3)}, 3));
            Intrinsics.checkNotNullExpressionValue(summary, "java.lang.String.format(format, *args)");
            informPreference.setSummary(summary);
            informPreference.setOrder(0);
        }
        Preference preference = findPreference(getString(StringResources.pref_key_bixby_country_interim_category));
        // Lower order values are shown first, so order 3 places the category after the description
        // at order 0.
        if (preference != null) {
            preference.setOrder(3);
        }
        Preference currentCountryPreference = findPreference(getString(StringResources.pref_key_bixby_country_interim_menu));
        if (currentCountryPreference != null) {
            // The summary is the country name for SettingsUtils.getCountryCode(), looked up with
            // the preference screen's context.
            currentCountryPreference.setSummary(CompanionUtils.getCountryName(getPreferenceScreen().getContext(), SettingsUtils.getCountryCode()));

            SettingsUtils.applyPreferenceColor(currentCountryPreference, Boolean.TRUE);

            currentCountryPreference.setOnPreferenceClickListener(preference1 -> onMenuClick(CountryInterimFragment.this, preference1));
        }
    }

    /**
     * Click handler for the menu entry. It ignores which preference was clicked and always reports
     * the click as handled.
     */
    private static final boolean onMenuClick(final CountryInterimFragment this$0, Preference it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.openCountryActivity();
    }

    /**
     * Left empty because the preferences are added in onCreate instead.
     */
    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before bindPreferences, because findPreference only finds entries that
        // have already been added.
        addPreferencesFromResource(StringIds.settings_bixby_country_interim_preference);
        bindPreferences();
    }
}

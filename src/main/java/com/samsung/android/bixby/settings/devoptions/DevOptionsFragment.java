/*
 * Shows the developer options preference list and sends a tap on its on-device-testing entry to
 * OnDeviceTestingActivity. A key read from string resources finds that entry when its summary is
 * filled in and matches it when clicked. Each resume and that tap are logged for analytics.
 */
package com.samsung.android.bixby.settings.devoptions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.resources.StringIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.base.NonScrollFragment;
import com.samsung.android.bixby.settings.base.SettingsPresenter;
import com.samsung.android.bixby.settings.devoptions.ondevicetesting.OnDeviceTestingActivity;

public final class DevOptionsFragment extends NonScrollFragment<SettingsPresenter<?>> {

    @Override
    protected SettingsPresenter<?> createPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUiLog.logScreenOnly("692");
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(StringIds.settings_dev_options_preference);

        Preference odtPreference = findPreference(getString(StringResources.pref_key_on_device_testing));
        // The entry may be absent from the inflated resource, and then no summary is set.
        if (odtPreference != null) {
            odtPreference.setSummary(getOnDeviceTestingSummary());
        }
    }

    private String getOnDeviceTestingSummary() {
        // Joins the two summary strings with one space between them.
        return getString(StringResources.settings_on_device_testing_summary_1) + " " +
                getString(StringResources.settings_on_device_testing_summary_2);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        final String key = preference.getKey();
        // TextUtils.equals returns false for a null key against the resource string, so a
        // preference without a key never launches the testing screen.
        if (isOnDeviceTestingKey(key)) {
            AnalyticsUiLog.logScreenEvent("692", "6921");
            LaunchUtils.startActivity(getContext(), new Intent(getContext(), OnDeviceTestingActivity.class));
        }
        // The base handling still runs after the launch, and its result decides whether the click
        // counts as consumed.
        return super.onPreferenceTreeClick(preference);
    }

    private boolean isOnDeviceTestingKey(final String key) {
        return TextUtils.equals(key, getString(StringResources.pref_key_on_device_testing));
    }
}

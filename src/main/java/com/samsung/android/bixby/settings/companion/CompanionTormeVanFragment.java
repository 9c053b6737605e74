/*
 * Hosts the wake-up switch, the speak-seamlessly switch, the sensitivity slider and a phrase row
 * for one companion, all keyed by a service id taken from the fragment arguments. Rows are looked
 * up once in onCreatePreferences. Every onResume asks the presenter to load them, and the
 * presenter answers through the show methods. User changes go back through onPreferenceChange to
 * the presenter's setters. The wake-up switch enables or disables the other three rows, whether
 * its value comes from the user or from the presenter.
 */
package com.samsung.android.bixby.settings.companion;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.R;
import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat;
import com.samsung.android.bixby.settings.companion.wakeup.CompanionWakeUpPhraseActivity;
import com.samsung.android.bixby.settings.util.SettingsUtils;

/**
 * Voice wake-up options of a speaker companion: wake-up on/off, speak seamlessly, sensitivity
 * (0 low, 1 medium, 2 high) and the wake-up phrase row. Values go through
 * CompanionSettingsPresenterImpl to CompanionSettingsData.
 */
public class CompanionTormeVanFragment extends SettingsBaseFragmentCompat<CompanionSettingsPresenter>
        implements CompanionSettingsView, Preference.OnPreferenceChangeListener {

    private static final String KEY_WAKE_UP = "pref_key_companion_setting_wake_up";
    private static final String KEY_WAKE_UP_PHRASE = "pref_key_companion_setting_wake_up_phrase";

    private String serviceId;
    private SwitchPreferenceCompat tormeVan;
    private SwitchPreferenceCompat speakSeamlessly;
    private SeekBarPreference sensitivity;
    private Preference wakeUpPhrase;

    @Override
    protected CompanionSettingsPresenter createPresenter() {
        // This is the only place serviceId is assigned, and every load and set call below passes
        // it on.
        serviceId = SettingsUtils.getServiceId(getArguments());
        return new CompanionSettingsPresenterImpl();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.companion_settings_wake_up);
        // All four keys must exist in companion_settings_wake_up, because the results are
        // dereferenced below without a null check.
        tormeVan = findPreference(KEY_WAKE_UP);
        speakSeamlessly = findPreference(getString(StringResources.pref_key_companion_setting_wake_up_seamless));
        sensitivity = findPreference(getString(StringResources.pref_key_companion_setting_wake_up_sensitivity));
        wakeUpPhrase = findPreference(KEY_WAKE_UP_PHRASE);

        tormeVan.setOnPreferenceChangeListener(this);
        speakSeamlessly.setOnPreferenceChangeListener(this);
        // The phrase row gets no change listener; it only opens its screen through the intent set
        // below.
        sensitivity.setOnPreferenceChangeListener(this);
        // The phrase screen gets the same extras (service id, device type ...) as this one.
        Intent intent = new Intent(requireContext(), CompanionWakeUpPhraseActivity.class);
        if (getArguments() != null) {
            intent.putExtras(getArguments());
        }
        wakeUpPhrase.setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume lets the rows pick up changes made elsewhere, such as a phrase
        // picked on the phrase screen. The phrase summary is read straight from
        // CompanionSettingsData rather than through the presenter.
        presenter.loadTormeVan(serviceId);
        presenter.loadSpeakSeamlessly(serviceId);
        presenter.loadWakeupSensitivity(serviceId);
        wakeUpPhrase.setSummary(CompanionSettingsData.getInstance().getWakeUpPhraseSetting(serviceId));
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference == tormeVan) {
            presenter.setTormeVan(serviceId, (Boolean) newValue);
            // Gating the dependent rows here, as well as in showTormeVan, makes them follow the
            // switch at once without waiting for a reload.
            setOptionsEnabled((Boolean) newValue);
        } else if (preference == speakSeamlessly) {
            presenter.setSpeakSeamlessly(serviceId, (Boolean) newValue);
        } else if (preference == sensitivity) {
            presenter.setWakeupSensitivity(serviceId, (Integer) newValue);
        }
        // Returning true lets each preference keep the new value. The casts rely on the switches
        // reporting Boolean and the SeekBarPreference reporting Integer.
        return true;
    }

    @Override
    public void showTormeVan(boolean enabled) {
        tormeVan.setChecked(enabled);
        setOptionsEnabled(enabled);
    }

    @Override
    public void showSpeakSeamlessly(boolean enabled) {
        speakSeamlessly.setChecked(enabled);
    }

    @Override
    public void showWakeupSensitivity(int level) {
        sensitivity.setValue(level);
    }

    private void setOptionsEnabled(boolean enabled) {
        speakSeamlessly.setEnabled(enabled);
        sensitivity.setEnabled(enabled);
        wakeUpPhrase.setEnabled(enabled);
    }
}

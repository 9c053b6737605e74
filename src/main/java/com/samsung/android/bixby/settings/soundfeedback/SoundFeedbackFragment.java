/*
 * Shows the sound feedback switches and passes their changes to the presenter. The preference
 * screen starts empty; after the view is created, the presenter's loadSettings calls back
 * addRemoteSettings (TV only) and addCommonSettings to build the description and switch
 * categories, then setRemoteSetting and setCommonSetting to check the switches. Switch changes go
 * through onPreferenceChange, which checks the network, hands the new value to the presenter and
 * sets the switch itself. createPresenter reads the service id and device type from the arguments,
 * and both the network check and the presenter use them.
 */
package com.samsung.android.bixby.settings.soundfeedback;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.SeslPreference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat;

public final class SoundFeedbackFragment extends SettingsBaseFragmentCompat<SoundFeedbackContract.Presenter> 
        implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener,
        SoundFeedbackContract.View {

    public static final Companion Companion = new Companion();

    /**
     * The four switches exist only after the matching add method has run, and the remote pair is
     * created only for TV devices.
     */
    private SwitchPreferenceCompat remoteStartAudio;
    private SwitchPreferenceCompat remoteStopAudio;
    private SwitchPreferenceCompat startAudio;
    private SwitchPreferenceCompat stopAudio;
    /**
     * Set in createPresenter; the network check reads serviceId so that the default service can
     * change settings offline.
     */
    private String serviceId;
    private String deviceType;

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Boolean bool;
        if (!(preference instanceof SwitchPreferenceCompat)) {
            return false;
        }
        // Without a network a change is refused with a no-network toast unless the service id
        // is the default one.
        if (!SettingsUtils.isNetworkAvailable(getContext())) {
            if (!SettingsUtils.isDefaultService(serviceId)) {
                SettingsUtils.showNoNetworkToast(getContext());
                return false;
            }
        }
        SoundFeedbackContract.Presenter presenter = this.presenter;
        String key = preference.getKey();
        bool = (Boolean) newValue;
        // updateSetting stores the new bit without reporting analytics, unlike changeSetting,
        // which onPreferenceClick uses.
        presenter.updateSetting(key, bool.booleanValue());
        ((SwitchPreferenceCompat) preference).setChecked(bool);
        return false;
    }

    @Override
    protected SoundFeedbackContract.Presenter createPresenter() {
        // The arguments come from the activity's intent extras; both values are kept here and also
        // passed to the presenter.
        String checkServiceIdFromBundle = SettingsUtils.getServiceId(getArguments());
        this.serviceId = checkServiceIdFromBundle;
        String checkDeviceTypeFromBundle = SettingsUtils.getDeviceType(getArguments());
        this.deviceType = checkDeviceTypeFromBundle;
        return new SoundFeedbackPresenter(this.serviceId, this.deviceType);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (!(preference instanceof SwitchPreferenceCompat)) {
            return false;
        }
        boolean checked = ((SwitchPreferenceCompat) preference).isChecked();
        String key = preference.getKey();
        this.presenter.changeSetting(key, checked);
        ((SwitchPreferenceCompat) preference).setChecked(Boolean.valueOf(checked));
        return false;
    }

    @Override
    public void addRemoteSettings() {
        Preference preference = new Preference(getPreferenceManager().getContext());
        preference.setLayoutResource(LayoutIds.description_preference_layout);
        preference.setSummary(StringResources.settings_sound_feedback_description_remote);

        PreferenceCategory preferenceCategory = new PreferenceCategory(getPreferenceManager().getContext());
        getPreferenceScreen().addPreference(preferenceCategory);
        preferenceCategory.addPreference(preference);
        SeslPreference.seslSetSubheaderRoundedBackground(preferenceCategory, 0);
        
        PreferenceCategory preferenceCategory2 = new PreferenceCategory(getPreferenceManager().getContext());
        getPreferenceScreen().addPreference(preferenceCategory2);
        SeslPreference.seslSetSubheaderRoundedBackground(preferenceCategory2, 3);

        SwitchPreferenceCompat directPreference = new SwitchPreferenceCompat(getPreferenceManager().getContext());
        directPreference.setTitle(StringResources.settings_sound_feedback_starts_listening);
        directPreference.setKey("remote_start_audio");
        directPreference.setOnPreferenceChangeListener(this);
        // Kept so that setRemoteSetting can check this switch once the presenter has read the
        // stored flags.
        this.remoteStartAudio = directPreference;

        SwitchPreferenceCompat espPreference = new SwitchPreferenceCompat(getPreferenceManager().getContext());
        espPreference.setTitle(StringResources.settings_sound_feedback_stops_listening);
        espPreference.setKey("remote_stop_audio");
        espPreference.setOnPreferenceChangeListener(this);
        this.remoteStopAudio = espPreference;

        preferenceCategory2.addPreference(this.remoteStartAudio);
        preferenceCategory2.addPreference(this.remoteStopAudio);
    }

    @Override
    public void setCommonSetting(boolean startEnabled, boolean stopEnabled) {
        LogModule.Settings.info("SoundFeedbackFragment", "setCommonSetting() " + startEnabled + " " + stopEnabled);
        this.startAudio.setChecked(startEnabled);
        this.stopAudio.setChecked(stopEnabled);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.presenter.loadSettings();
    }

    @Override
    public void setRemoteSetting(boolean startEnabled, boolean stopEnabled) {
        LogModule.Settings.info("SoundFeedbackFragment", "setRemoteSetting() " + startEnabled + " " + stopEnabled);
        this.remoteStartAudio.setChecked(startEnabled);
        this.remoteStopAudio.setChecked(stopEnabled);
    }

    @Override
    public void addCommonSettings(String desc) {
        Preference preference = new Preference(getPreferenceManager().getContext());
        preference.setLayoutResource(LayoutIds.description_preference_layout);
        preference.setSummary(desc);

        PreferenceCategory preferenceCategory = new PreferenceCategory(getPreferenceManager().getContext());
        getPreferenceScreen().addPreference(preferenceCategory);
        preferenceCategory.addPreference(preference);
        SeslPreference.seslSetSubheaderRoundedBackground(preferenceCategory, 12);
        
        PreferenceCategory preferenceCategory2 = new PreferenceCategory(getPreferenceManager().getContext());
        getPreferenceScreen().addPreference(preferenceCategory2);
        SeslPreference.seslSetSubheaderRoundedBackground(preferenceCategory2, 3);

        SwitchPreferenceCompat directPreference = new SwitchPreferenceCompat(getPreferenceManager().getContext());
        directPreference.setTitle(StringResources.settings_sound_feedback_starts_listening);
        directPreference.setKey("start_audio");
        directPreference.setOnPreferenceChangeListener(this);
        this.startAudio = directPreference;

        SwitchPreferenceCompat espPreference = new SwitchPreferenceCompat(getPreferenceManager().getContext());
        espPreference.setTitle(StringResources.settings_sound_feedback_stops_listening);
        espPreference.setKey("stop_audio");
        espPreference.setOnPreferenceChangeListener(this);
        this.stopAudio = espPreference;

        preferenceCategory2.addPreference(this.startAudio);
        preferenceCategory2.addPreference(this.stopAudio);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getPreferenceManager().getContext()));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

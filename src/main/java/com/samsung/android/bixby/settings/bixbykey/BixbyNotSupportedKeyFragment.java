/*
 * Shows one switch that lets the Bixby key open an app the user has chosen. Its row tap and its
 * toggle open an app picker activity (request code 1001) when needed. The checked state and app
 * type are read from and written to the shared BixbyVoiceGeneralSettingsData instance. onResume
 * rebuilds the summary from that state and turns the switch off when no app name is shown. Each
 * toggle saves the setting, logs analytics, notifies the menu registry and refreshes the list
 * after a short delay.
 */
package com.samsung.android.bixby.settings.bixbykey;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.R;
import com.samsung.android.bixby.settings.data.BixbyVoiceGeneralSettingsData;
import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat;
import com.samsung.android.bixby.settings.base.SettingsPresenter;
import com.samsung.android.bixby.settings.customview.CustomSwitchWithDividerPreference;
import com.samsung.android.bixby.settings.dynamicmenu.MenuRegistry;

import java.util.Optional;

public class BixbyNotSupportedKeyFragment extends SettingsBaseFragmentCompat implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    private CustomSwitchWithDividerPreference openAppSwitch;
    /**
     * Read from the EXTRA_FROM_BIXBY_SETTINGS argument and passed on to the app picker under the
     * same key.
     */
    private boolean appSelected = false;

    /**
     * Both the click path and the change path open the picker here; its result returns to
     * onActivityResult under code 1001.
     */
    private void openOpenAppActivity() {
        Intent intent = new Intent(getContext(), BixbyNotSupportedKeyOpenAppActivity.class);
        intent.putExtra(BixbyKeyContract.EXTRA_FROM_BIXBY_SETTINGS, appSelected);
        startActivityForResult(intent, 1001);
    }

    private void restoreAppSelected(Bundle bundle) {
        appSelected = bundle.getBoolean(BixbyKeyContract.EXTRA_FROM_BIXBY_SETTINGS, false);
    }

    private void refreshAdapter() {
        Optional.ofNullable(getListView().getAdapter()).ifPresent(RecyclerView.Adapter::notifyDataSetChanged);
    }

    /**
     * Toggle handler attached in onResume. Turning the switch on while the type is 0 opens the
     * picker. Turning it off restores the default description, and turning it on with type 2 shows
     * the stored app name; any other type leaves the summary unchanged. The enabled flag is saved
     * after the summary is chosen.
     */
    private void onOpenAppSwitchChanged(BixbyVoiceGeneralSettingsData bixbyVoiceGeneralSettingsData, CompoundButton buttonView, boolean isChecked) {
        openAppSwitch.setChecked(isChecked);
        if (isChecked && bixbyVoiceGeneralSettingsData.getSingleBixbyKeyType() == 0) {
            openOpenAppActivity();
        }

        if(!isChecked) {
            openAppSwitch.setSummary(getString(StringResources.settings_bixby_key_not_supported_description));
        } else if(bixbyVoiceGeneralSettingsData.getSingleBixbyKeyType() == 2) {
            openAppSwitch.setSummary(SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press_name"));
        }
        bixbyVoiceGeneralSettingsData.setSingleBixbyKeyEnabled(isChecked);

        // Read after the setChecked call above, so the logged value matches isChecked.
        AnalyticsUiLog.logEventWithDetail("678", null, "6782", openAppSwitch.isChecked() ? "ON" : "OFF");

        MenuRegistry.getInstance().notifyMenuChanged(BixbyKeyContract.EXTRA_BIXBY_KEY_FOR_BIXBY_NOT_SUPPORTED, true);

        // The adapter refresh is posted on the list view to run 200 ms later instead of at once.
        getListView().postDelayed(this::refreshAdapter, 200L);
    }

    @Override
    protected SettingsPresenter createPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getListView().setBackground(null);
    }

    /**
     * When the picker ends with RESULT_OK (-1) and needToast set, shows a toast naming the
     * returned title. The resources are first switched to the device locale so the message uses
     * it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1001 && resultCode == -1 && intent.getBooleanExtra("needToast", false)) {
            Configuration configuration = getResources().getConfiguration();
            configuration.setLocale(DeviceInfoUtils.getLocale());
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            Toast.makeText(getContext(), getString(StringResources.settings_bixby_key_turned_off_no_selection,
                    intent.getStringExtra("title")), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Preferences are loaded here rather than in the empty onCreatePreferences. This must come
     * before findPreference, or the switch lookup would find nothing.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.settings_bixby_not_supported_key);
        Optional.ofNullable(getArguments()).ifPresent(arguments -> restoreAppSelected(arguments));
        openAppSwitch = (CustomSwitchWithDividerPreference) findPreference(getString(StringResources.pref_key_bixby_not_supported_key_open_app));
        openAppSwitch.setOnPreferenceChangeListener(this);
        openAppSwitch.setOnPreferenceClickListener(this);
        openAppSwitch.disableClick();
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
    }

    /**
     * A row tap on the switch logs a screen event and always opens the picker, whether or not an
     * app is already set. An empty key returns false.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        LogModule.Settings.info("BixbyNotSupportedKeyFragment", "onPreferenceClick() : " + preference);
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            LogModule.Settings.error("BixbyNotSupportedKeyFragment", "Key is Empty!");
            return false;
        } else if (key.equals(openAppSwitch.getKey())) {
            AnalyticsUiLog.logScreenEvent("678", "6781");
            openOpenAppActivity();
            return true;
        } else {
            return true;
        }
    }

    /**
     * Attaches the toggle listener on each resume, bound to the current settings instance. It then
     * syncs the switch and its summary with the stored state.
     */
    @Override
    public void onResume() {
        super.onResume();
        BixbyVoiceGeneralSettingsData bixbyVoiceGeneralSettingsData = (BixbyVoiceGeneralSettingsData) BixbyVoiceGeneralSettingsData.getInstance();
        openAppSwitch.setCheckedChangeListener((buttonView, isChecked) -> onOpenAppSwitchChanged(bixbyVoiceGeneralSettingsData, buttonView, isChecked));

        openAppSwitch.setChecked(bixbyVoiceGeneralSettingsData.isSingleBixbyKeyEnabled());
        // Example: enabled with type 1 falls into the else branch, so the summary becomes the
        // default description, and the check below turns the switch off and saves it as disabled.
        // The switch therefore stays on only when it is enabled with type 2.
        if(bixbyVoiceGeneralSettingsData.isSingleBixbyKeyEnabled() && bixbyVoiceGeneralSettingsData.getSingleBixbyKeyType() == 2) {
            openAppSwitch.setSummary(SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press_name"));
        } else {
            openAppSwitch.setSummary(getString(StringResources.settings_bixby_key_not_supported_description));
        }

        // No app chosen yet: the switch cannot stay on
        if(getString(StringResources.settings_bixby_key_not_supported_description).equals(openAppSwitch.getSummary().toString())) {
            openAppSwitch.setChecked(false);
            bixbyVoiceGeneralSettingsData.setSingleBixbyKeyEnabled(false);
        }

        AnalyticsUiLog.logScreenOnly("678");
        Optional.ofNullable(getListView().getAdapter()).ifPresent(RecyclerView.Adapter::notifyDataSetChanged);
    }

    /**
     * For the open-app switch, applies the new value and opens the picker only while the summary
     * is still the default description, that is, while no app name is shown. Empty keys are
     * rejected with false, and all other keys are accepted.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        LogModule.Settings.info("BixbyNotSupportedKeyFragment", "onPreferenceChange() : " + preference + " / " + newValue);
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            LogModule.Settings.error("BixbyNotSupportedKeyFragment", "Key is Empty!");
            return false;
        } else if(key.equals(openAppSwitch.getKey())) {
            openAppSwitch.setChecked((Boolean) newValue);
            if(getString(StringResources.settings_bixby_key_not_supported_description).equals(openAppSwitch.getSummary().toString())) {
                openOpenAppActivity();
            }
            return true;
        } else {
            return true;
        }
    }
}

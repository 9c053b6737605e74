/*
 * Turns the single Bixby key flag on while no app is chosen, then builds the not-supported key
 * screen on a provisioned device. It checks that the open-app switch shows off and that the stored
 * flag was switched off too.
 */
package com.samsung.android.bixby.settings.bixbykey;

import static org.junit.Assert.assertFalse;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.samsung.android.bixby.settings.data.BixbyVoiceGeneralSettingsData;

@RunWith(RobolectricTestRunner.class)
public class BixbyNotSupportedKeyActivityTest {

    @Test
    public void openAppSwitchTurnsOffWhileNoAppIsChosen() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        // Set to true before the screen is built, so any false read afterwards was written by the
        // screen.
        BixbyVoiceGeneralSettingsData.getInstance().setSingleBixbyKeyEnabled(true);

        // Building through setup runs the screen's creation, during which the flag is expected to
        // change.
        BixbyNotSupportedKeyActivity activity = Robolectric.buildActivity(BixbyNotSupportedKeyActivity.class).setup().get();

        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.settings_bixby_not_supported_key_fragment);
        // The open-app row is found by its key from string resources in the fragment's container.
        TwoStatePreference openApp = fragment.findPreference(activity.getString(StringResources.pref_key_bixby_not_supported_key_open_app));
        assertFalse(openApp.isChecked());
        // The stored flag on the shared instance is reset too, not only the switch.
        assertFalse(BixbyVoiceGeneralSettingsData.getInstance().isSingleBixbyKeyEnabled());
    }
}

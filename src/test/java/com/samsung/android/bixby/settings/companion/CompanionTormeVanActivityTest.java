/*
 * Checks that turning a speaker's wake-up on in CompanionTormeVanActivity stores the change for
 * that speaker and enables its wake-up phrase option. Provisioning is first marked done, as in the
 * other settings tests. The test then fills CompanionSettingsData's shared instance with one
 * DeviceSetting whose voice_wakeup item is "false". Next it opens the activity with the
 * COMPANION_WAKE_UP action, naming speaker-1 as a speaker. Its preference fragment is then looked
 * up by its container id.
 */
package com.samsung.android.bixby.settings.companion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.companion.wakeup.CompanionTormeVanActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompanionTormeVanActivityTest {

    @Test
    public void turningASpeakersWakeUpOnStoresItAndOpensItsOptions() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        // The speaker's settings as fetched from the server: wake-up off.
        DeviceSetting speaker = new DeviceSetting();
        speaker.setServiceId("speaker-1");
        List<SettingItem> items = new ArrayList<>();
        items.add(new SettingItem("voice_wakeup", "false"));
        speaker.setSettingItemList(items);
        // The screen finds speaker-1's settings in this shared instance, so it must be filled
        // before the activity is built; the service id here must match the "service_id" extra.
        CompanionSettingsData.getInstance().setDeviceSettings(Collections.singletonList(speaker));

        CompanionTormeVanActivity screen = Robolectric.buildActivity(CompanionTormeVanActivity.class,
                new Intent("com.samsung.android.bixby.settings.COMPANION_WAKE_UP")
                        .putExtra("service_id", "speaker-1").putExtra("device_type", "speaker")).setup().get();
        PreferenceFragmentCompat options = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                .findFragmentById(ViewIds.companion_voice_wakeup_fragment);
        Preference wakeUp = options.findPreference("pref_key_companion_setting_wake_up");
        Preference phrase = options.findPreference("pref_key_companion_setting_wake_up_phrase");
        // With wake-up stored as "false", the phrase row starts disabled.
        assertFalse(phrase.isEnabled());

        // callChangeListener runs the switch's change listener directly, without a click. It
        // returns true only if the listener accepts the new value.
        assertTrue(wakeUp.callChangeListener(true));

        // The accepted value is written back to the shared data for speaker-1, and the phrase row
        // is enabled as a result.
        assertTrue(CompanionSettingsData.getInstance().isTormeVanEnabled("speaker-1"));
        assertTrue(phrase.isEnabled());
    }
}

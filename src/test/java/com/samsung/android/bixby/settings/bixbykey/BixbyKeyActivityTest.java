/*
 * Two checks of the Bixby key screen. The first stores access_voice_main as 1 on a provisioned
 * device and expects the double-press option checked and single press unchecked. The second opens
 * the screen from the settings main page's key row, clicks each option in turn, and reads the
 * setting back through SettingsMainPage.answer: 1 after double press, 0 after single press. The
 * screen's radio rows and that stored integer therefore map both ways.
 */
package com.samsung.android.bixby.settings.bixbykey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceFragmentCompat;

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

import com.samsung.android.bixby.settings.customview.RadioButtonPreference;
import com.samsung.android.bixby.settings.main.SettingsMainPage;

@RunWith(RobolectricTestRunner.class)
public class BixbyKeyActivityTest {

    @Test
    public void selectedPressFollowsTheStoredSetting() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        // Stored before the screen is built, so the checked state comes from the setting and not
        // from a click.
        SettingsDataManager.setIntValue("access_voice_main", 1);

        BixbyKeyActivity activity = Robolectric.buildActivity(BixbyKeyActivity.class).setup().get();

        // The presses live in a preference fragment found by its container id, and its rows by
        // keys from string resources.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.settings_bixby_key_fragment);
        // Double press matches the stored value 1.
        RadioButtonPreference doublePress = fragment.findPreference(activity.getString(StringResources.pref_key_bixby_key_double_press_open_bixby));
        RadioButtonPreference singlePress = fragment.findPreference(activity.getString(StringResources.pref_key_bixby_key_single_press_open_bixby));
        assertTrue(doublePress.isChecked());
        assertFalse(singlePress.isChecked());
    }

    @Test
    public void thePressChosenOnTheScreenIsWhatTheSettingsProviderAnswers() throws Exception {
        try (SettingsMainPage main = SettingsMainPage.open()) {
            // main.click returns the intent that the key row starts, and the screen is built from
            // it as the settings flow would start it.
            BixbyKeyActivity screen = Robolectric.buildActivity(BixbyKeyActivity.class,
                    main.click("pref.bixby_key.main")).setup().get();
            PreferenceFragmentCompat presses = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                    .findFragmentById(ViewIds.settings_bixby_key_fragment);

            presses.findPreference(screen.getString(StringResources.pref_key_bixby_key_double_press_open_bixby)).performClick();
            // The value is read back through the main page's query, not from the screen, so the
            // write is seen from outside the screen.
            assertEquals("1", SettingsMainPage.answer("access_voice_main"));
            presses.findPreference(screen.getString(StringResources.pref_key_bixby_key_single_press_open_bixby)).performClick();
            // Single press writes 0, so the two options toggle the same key between 1 and 0.
            assertEquals("0", SettingsMainPage.answer("access_voice_main"));
        }
    }
}

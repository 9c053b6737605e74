/*
 * Tests PersonalResultsActivity. The first test marks the device provisioned and checks the phone
 * title. The second installs WakeUpEngineSettings with engine flags and opens the screen from the
 * main page's lock-screen row. It checks that the personal-results switch stays off and unsaved
 * until the engine reports voice match on, and is saved once it does. It also checks that turning
 * the use-while-locked bar off makes the settings provider answer false and disables that switch.
 */
package com.samsung.android.bixby.settings.personalresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.main.SettingsMainPage;
import com.samsung.android.bixby.settings.main.WakeUpEngineSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "use while locked" screen names the kind of device it runs on. */
@RunWith(RobolectricTestRunner.class)
public class PersonalResultsActivityTest {

    @Test
    public void aPhoneWithTheAssistantEnabledGetsThePhoneTitle() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        // The title is read once setup has run through onResume.
        Activity activity = Robolectric.buildActivity(PersonalResultsActivity.class).setup().get();

        assertEquals(activity.getString(StringResources.settings_use_while_phone_locked_title),
                activity.getTitle().toString());
    }

    @Test
    public void personalResultsWaitForVoiceWakeUpAndTheBarIsWhatTheSettingsProviderAnswers() throws Exception {
        // The engine offers enrollment, the user's voice is enrolled, and its wake-up without
        // training needs voice wake-up for personal results; voice wake-up is off.
        WakeUpEngineSettings engine = WakeUpEngineSettings.install().set("isSeamlessEnabled", true)
                .set("isMyVoiceEnrolled", true).set("isTraininglessSupported", true).set("isWakeUpEnabled", true);
        // The engine provider is installed before the main page opens, so both the page and the
        // screen read these flags.
        try (SettingsMainPage main = SettingsMainPage.open()) {
            // Built from the intent the lock-screen row starts, so its extras reach the screen.
            PersonalResultsActivity screen = Robolectric.buildActivity(PersonalResultsActivity.class,
                    main.click("pref.voice.allow_lockscreen")).setup().get();
            PreferenceFragmentCompat page = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                    .findFragmentById(ViewIds.settings_personal_results_content);
            SwitchPreferenceCompat personalResults = page.findPreference("pref.personal.results.switch");

            // isVoiceMatchEnabled is not set yet, so the engine's query answers no cursor, and the
            // click leaves the switch unchecked and unsaved.
            personalResults.performClick();
            assertFalse(personalResults.isChecked());
            assertFalse(SettingsDataManager.getBooleanPreference("settings_personal_results"));

            // Same provider instance, so the next query by the screen sees "true".
            engine.set("isVoiceMatchEnabled", true);
            personalResults.performClick();
            assertTrue(SettingsDataManager.getBooleanPreference("settings_personal_results"));

            SeslSwitchBar useWhileLocked = screen.findViewById(ViewIds.personal_results_switch_bar);
            // Clicking the bar's inner switch goes through its listener, as a tap would.
            useWhileLocked.getSwitch().performClick();
            assertEquals("false", SettingsMainPage.answer("settings_allow_on_lock_screen"));
            assertFalse(personalResults.isEnabled());
        }
    }
}

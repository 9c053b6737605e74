/*
 * Tests the voice feedback screen in two ways. With only provisioning seeded, it shows two radio
 * rows, keyed 1 and 0, with exactly one checked. Opened from the main settings page's voice
 * feedback row, clicking each row makes SettingsMainPage.answer report that row's key for
 * voice_feedback_enable. The main page is opened in try-with-resources, so it is closed when the
 * second test ends.
 */
package com.samsung.android.bixby.settings.voicefeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.customview.RadioButtonPreference;
import com.samsung.android.bixby.settings.main.SettingsMainPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoiceFeedbackActivityTest {

    @Test
    public void screenListsBothVoiceFeedbackChoicesWithOneSelected() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // Seeds provisioning as the privacy screen tests do: the cached value, plus the raw
        // service id in the provision preferences.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        VoiceFeedbackActivity activity = Robolectric.buildActivity(VoiceFeedbackActivity.class).setup().get();

        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.setting_voice_feedback_activity_content);
        assertNotNull(fragment);
        // The row keys equal the values that end up stored, as the second test shows for 0 and 1.
        RadioButtonPreference always = ((PreferenceFragmentCompat) fragment).findPreference("1");
        RadioButtonPreference handsFreeOnly = ((PreferenceFragmentCompat) fragment).findPreference("0");
        // The stored value checks exactly one of the two rows.
        assertNotEquals(always.isChecked(), handsFreeOnly.isChecked());
    }

    @Test
    public void theChoiceMadeOnTheScreenIsWhatTheSettingsProviderAnswers() throws Exception {
        try (SettingsMainPage main = SettingsMainPage.open()) {
            // main.click returns the intent produced by tapping the pref.voice.feedback row, so
            // the screen is built from the intent the main page sends.
            VoiceFeedbackActivity screen = Robolectric.buildActivity(VoiceFeedbackActivity.class,
                    main.click("pref.voice.feedback")).setup().get();
            PreferenceFragmentCompat choices = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                    .findFragmentById(ViewIds.setting_voice_feedback_activity_content);

            // Clicking 0 and then 1 shows that each click is stored, not just the first. answer is
            // read right after each click, with no looper idle in between.
            choices.findPreference("0").performClick();
            assertEquals("0", SettingsMainPage.answer("voice_feedback_enable"));
            choices.findPreference("1").performClick();
            assertEquals("1", SettingsMainPage.answer("voice_feedback_enable"));
        }
    }
}

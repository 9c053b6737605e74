package com.samsung.android.bixby.settings.soundfeedback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundFeedbackActivityTest {

    @Test
    public void screenShowsTheListeningSoundSwitchesFromTheStoredSetting() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        SoundFeedbackActivity activity = Robolectric.buildActivity(SoundFeedbackActivity.class).setup().get();

        SoundFeedbackFragment fragment = (SoundFeedbackFragment) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.setting_sound_feedback_activity_content);
        assertNotNull(fragment);
        SwitchPreferenceCompat start = fragment.findPreference("start_audio");
        SwitchPreferenceCompat stop = fragment.findPreference("stop_audio");
        // No stored sound-feedback value reads as "0": both switches are off.
        assertFalse(start.isChecked());
        assertFalse(stop.isChecked());
    }
}

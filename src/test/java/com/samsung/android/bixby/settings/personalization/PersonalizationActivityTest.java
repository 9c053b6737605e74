package com.samsung.android.bixby.settings.personalization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalizationActivityTest {

    @Test
    public void aSignedInAccountSeesTheTailoredResultsSwitch() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            TwoStatePreference tailored = tailoredResults();
            assertEquals(tailored.getContext().getString(StringResources.settings_personalization_bixby_result_and_suggesstion),
                    tailored.getSummary().toString());
        }
    }

    private static TwoStatePreference tailoredResults() throws InterruptedException {
        PersonalizationActivity activity = Robolectric.buildActivity(PersonalizationActivity.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.setting_personalization_activity_content);
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment.findPreference(activity.getString(StringResources.pref_key_personalization_tailor_result_suggestion));
    }
}

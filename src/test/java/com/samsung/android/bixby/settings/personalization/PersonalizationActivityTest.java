package com.samsung.android.bixby.settings.personalization;

import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
public class PersonalizationActivityTest {

    @Test
    public void tailoredResultsSwitchIsShownWithItsSummary() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        PersonalizationActivity activity = Robolectric.buildActivity(PersonalizationActivity.class).setup().get();

        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.setting_personalization_activity_content);
        TwoStatePreference tailored = fragment.findPreference(activity.getString(StringResources.pref_key_personalization_tailor_result_suggestion));
        assertEquals(activity.getString(StringResources.settings_personalization_bixby_result_and_suggesstion),
                tailored.getSummary().toString());
    }
}

/*
 * Checks that HearableActivity stays open and shows its description when the test has added no
 * hearable. Provisioning is marked done as in the other settings tests. The expected text is the
 * summary string filled in with the wake-up phrase string and the hearable name string.
 */
package com.samsung.android.bixby.settings.hearable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HearableActivityTest {

    @Test
    public void withoutASingleHearableTheListScreenStaysWithItsDescription() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        HearableActivity activity = Robolectric.buildActivity(HearableActivity.class).setup().get();

        // The screen must not finish on its own when no hearable is present.
        assertFalse(activity.isFinishing());
        TextView description = activity.findViewById(ViewIds.settings_wakeup_hearable_desc);
        // The summary is a format string: its first argument is the wake-up phrase string and its
        // second is the marketing name, so swapping them changes the expected text.
        String expected = activity.getString(StringResources.settings_voice_wakeup_by_hearable_summary,
                activity.getString(StringResources.settings_voice_wakeup_hibixby),
                activity.getString(StringResources.settings_voice_wakeup_by_hearable_marketing_name));
        assertEquals(expected, description.getText().toString());
    }
}

/*
 * Checks that PersonalizationActivity hosts a PersonalizationFragment in its content container
 * once provisioning counts as done. As in the other settings tests, the provision id is both
 * cached and written raw into the provision preferences before the activity is built.
 */
package com.samsung.android.bixby.settings.companion.personalization;

import static org.junit.Assert.assertTrue;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.personalization.PersonalizationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalizationActivityTest {

    @Test
    public void companionScreenShowsThePersonalizationSettings() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // commit writes synchronously, so the id is stored before the activity is built.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        PersonalizationActivity activity = Robolectric.buildActivity(PersonalizationActivity.class).setup().get();

        // findFragmentById returns null when the container is empty, and instanceof is false for
        // null, so a missing fragment also fails.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.setting_personalization_activity_content)
                instanceof PersonalizationFragment);
    }
}

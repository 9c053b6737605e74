/*
 * Checks that UseKeyPressActivity's description begins with the single-press wording when the
 * stored key mode is 1. Before building the screen, the test gives ContextHolder the Robolectric
 * application and caches a provision service id. It also writes that same id raw into the
 * provision preferences, so provisioning counts as done. Only then does it store the mode.
 */
package com.samsung.android.bixby.settings.bixbykey;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
public class UseKeyPressActivityTest {

    @Test
    public void descriptionFollowsTheStoredPressMode() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        // The mode is stored last, after provisioning is in place, and before the activity is
        // built so setup can read it.
        SettingsDataManager.setIntValue("access_voice_main", 1);

        UseKeyPressActivity activity = Robolectric.buildActivity(UseKeyPressActivity.class).setup().get();

        TextView description = activity.findViewById(ViewIds.use_key_press_description);
        // Only the start of the text is checked, so the test still passes if the description has
        // more wording after the single-press text.
        assertTrue(description.getText().toString().startsWith(
                activity.getString(StringResources.settings_bixby_key_select_what_you_want_to_do_single_press)));
    }
}

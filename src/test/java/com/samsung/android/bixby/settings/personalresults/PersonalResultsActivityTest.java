package com.samsung.android.bixby.settings.personalresults;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.StringResources;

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

        Activity activity = Robolectric.buildActivity(PersonalResultsActivity.class).setup().get();

        assertEquals(activity.getString(StringResources.settings_use_while_phone_locked_title),
                activity.getTitle().toString());
    }
}

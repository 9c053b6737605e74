package com.samsung.android.bixby.settings.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutBixbyActivityTest {

    @Test
    public void showsTheOwnVersionWithTheUserType() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        ProvisionDataManager.setUserType("BETA");

        AboutBixbyActivity activity = Robolectric.buildActivity(AboutBixbyActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        TextView version = activity.findViewById(ViewIds.about_app_version);
        assertEquals("Version " + PackageUtils.getOwnVersionName() + " (BETA)", version.getText().toString());
    }
}

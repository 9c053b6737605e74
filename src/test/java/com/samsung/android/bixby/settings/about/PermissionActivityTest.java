/*
 * Marks the device as provisioned and stores a semicolon-separated list of pregranted permissions
 * in global settings. It then builds PermissionActivity and checks which permission rows it shows
 * in the main list and which in the optional list.
 */
package com.samsung.android.bixby.settings.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.provider.Settings;
import android.view.View;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void permissionsNotPregrantedMoveToTheOptionalList() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        // Call-log read and write and body sensors are listed, and no SMS permission is. That
        // absence is what the SMS assertions below depend on.
        Settings.Global.putString(app.getContentResolver(), "bixby_pregranted_permissions",
                "android.permission.READ_CALL_LOG;android.permission.WRITE_CALL_LOG;android.permission.BODY_SENSORS");

        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        // The optional section is shown because at least one permission, SMS, is missing from the
        // pregranted list.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.optional_permissions_layout).getVisibility());
        // The SMS row leaves the main list, and its optional counterpart below takes its place.
        assertEquals(View.GONE, activity.findViewById(ViewIds.settings_about_permission_sms).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.settings_about_permission_sms_optional).getVisibility());
        // Both call-log permissions are in the list, so the call-log row stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.settings_about_permission_call_log).getVisibility());
    }
}

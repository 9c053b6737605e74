/*
 * Opens the capsule permission screen with a capsule id and name in its intent. It checks that the
 * screen hosts a CapsulePermissionFragment whose arguments carry the same capsule id. Provisioning
 * state is seeded first so that the screen stays open.
 */
package com.samsung.android.bixby.settings.privacy.capsule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CapsulePermissionActivityTest {

    @Test
    public void theCapsuleScreenHandsItsCapsuleToThePermissionList() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        // The screen is built with the PERMISSION action and both capsule extras. The fragment is
        // expected to receive the id under CapsulePermissionFragment.CAPSULE_ID in its arguments.
        CapsulePermissionActivity activity = Robolectric.buildActivity(CapsulePermissionActivity.class,
                new Intent("com.samsung.android.bixby.settings.privacy.PERMISSION")
                        .putExtra(CapsulePermissionFragment.CAPSULE_ID, "capsule.weather")
                        .putExtra(CapsulePermissionFragment.CAPSULE_NAME, "Weather"))
                .setup().get();

        assertFalse(activity.isFinishing());
        // Looking the fragment up by its container view id also checks where the screen placed it.
        Fragment list = activity.getSupportFragmentManager().findFragmentById(ViewIds.setting_privacy_capsule_permission_content);
        assertTrue(list instanceof CapsulePermissionFragment);
        // Only the id is asserted; CAPSULE_NAME is passed but not checked here.
        assertEquals("capsule.weather", list.getArguments().getString(CapsulePermissionFragment.CAPSULE_ID));
    }
}

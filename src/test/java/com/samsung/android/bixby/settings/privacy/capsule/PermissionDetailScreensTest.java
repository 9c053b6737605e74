/*
 * Resolves each permission detail action through the package manager to the activity declared for
 * it, and builds that activity from the resolved class. It then checks the screen's title, its
 * detail fragment and that fragment's arguments. The @Before method seeds provisioning for both
 * tests. The shared open helper does the resolution and the common checks, and each test only
 * checks which fragment type its action produced.
 */
package com.samsung.android.bixby.settings.privacy.capsule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.devoptions.ondevicetesting.OdtPermissionDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The permission detail screens, opened by the intents their capsule permission lists send. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDetailScreensTest {

    /**
     * Kept so that open can reach the package manager when it resolves intents.
     */
    private Application app;

    @Before
    public void provisioned() {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
    }

    /**
     * Returns the fragment in the permission_detail_fragment container. Before that, it checks
     * that the screen did not finish, that its title equals the permission_name extra, and that
     * the fragment's arguments carry permission_id.
     */
    private Fragment open(String action) throws Exception {
        // permission_name Location becomes the expected title, and permission_id location becomes
        // the expected fragment argument.
        Intent intent = new Intent(action).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("service_id", "service-1").putExtra("capsule_id", "capsule.weather")
                .putExtra("permission_name", "Location").putExtra("permission_id", "location")
                .putExtra("is_device_permission", true);
        // The activity is found by the action's intent filter, not by naming a class. If no
        // activity matches, info is null and the next line fails with a NullPointerException.
        ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
        // asSubclass throws ClassCastException when the resolved activity is not a
        // FragmentActivity, before any screen is built.
        FragmentActivity screen = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(FragmentActivity.class), intent).setup().get();

        assertFalse(screen.isFinishing());
        assertEquals("Location", screen.getTitle().toString());
        Fragment detail = screen.getSupportFragmentManager().findFragmentById(ViewIds.permission_detail_fragment);
        assertEquals("location", detail.getArguments().getString("permission_id"));
        return detail;
    }

    /**
     * The capsule detail action has to lead to a screen that hosts PermissionDetailFragment.
     */
    @Test
    public void capsulePermissionDetail() throws Exception {
        assertTrue(open("com.samsung.android.bixby.settings.privacy.capsule.PERMISSION_DETAIL") instanceof PermissionDetailFragment);
    }

    /**
     * The on-device-testing action, with the same extras, has to lead to
     * OdtPermissionDetailFragment from the devoptions package.
     */
    @Test
    public void onDeviceTestingPermissionDetail() throws Exception {
        assertTrue(open("com.samsung.android.bixby.settings.privacy.capsule.ODT_PERMISSION_DETAIL") instanceof OdtPermissionDetailFragment);
    }
}

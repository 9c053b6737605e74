/*
 * Checks that the content provider's isPersonalizationGranted answer, fetched through
 * ContentResolver.call, follows the permission PrefPermissionUtils stored for permission code
 * 0x0067. Each test sets the context and caches the provision value "service-1", which matches the
 * device id the matching permissions are stored under.
 */
package com.samsung.android.bixby.agent.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RepositoryLocalProviderTest {

    /**
     * Calls the provider with no argument and no extras and reads the personalizationEnablement
     * boolean; Bundle.getBoolean gives false when that key is absent.
     */
    private static boolean personalizationGranted(Application app) {
        Bundle result = app.getContentResolver().call(
                Uri.parse("content://com.samsung.android.bixby.agent.data.RepositoryLocalProvider"),
                "isPersonalizationGranted", null, null);
        return result.getBoolean("personalizationEnablement");
    }

    @Test
    public void personalizationAnswerFollowsTheStoredPermission() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // The cached value must equal the id passed to updateSystemPermission, or the stored
        // permission would belong to another device.
        ProvisionDataManager.setCachedProvisionValue("service-1");

        PrefPermissionUtils.updateSystemPermission(0x0067, "service-1", "ALLOWED");
        assertTrue(personalizationGranted(app));

        // A second update for the same code and id replaces ALLOWED, so the answer turns false.
        PrefPermissionUtils.updateSystemPermission(0x0067, "service-1", "DENIED");
        assertFalse(personalizationGranted(app));
    }

    @Test
    public void personalizationAnswerFollowsTheStoredPermissionBesideOtherStoredOnes() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setCachedProvisionValue("service-1");

        // Another device's permission is stored first, then this device's.
        PrefPermissionUtils.updateSystemPermission(0x0067, "watch-1", "DENIED");
        // The DENIED entry for watch-1 stays stored, but only the service-1 entry decides the
        // answer.
        PrefPermissionUtils.updateSystemPermission(0x0067, "service-1", "ALLOWED");
        assertTrue(personalizationGranted(app));

        // This device's other permission is stored first, then personalization.
        PrefPermissionUtils.saveDeviceSystemPermissions(Collections.emptyList());
        PrefPermissionUtils.updateSystemPermission(0x0065, "service-1", "ALLOWED");
        PrefPermissionUtils.updateSystemPermission(0x0067, "service-1", "ALLOWED");
        assertTrue(personalizationGranted(app));
    }
}

/*
 * Checks canUpdate, isMandatory, compareVersionName and checkUpdate against this test app's own
 * installed version. Each offered app is built from JSON by Gson, with "OWN" replaced by the
 * package name, so a comparison reads the installed version of a real package.
 */
package com.samsung.android.bixby.onboarding.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.onboarding.OnBoardingContextHolder;
import com.samsung.android.bixby.onboarding.model.entity.Application;
import com.samsung.android.bixby.onboarding.model.local.ProvisioningPreferenceManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Whether the store's versions call for an update of an installed app (here this app: code 1, name 1.0.0). */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateCheckManagerTest {

    private Context app;

    /**
     * Both context holders get the application before each test.
     */
    @Before
    public void contexts() {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        OnBoardingContextHolder.setContext(app);
    }

    private Application offered(String json) {
        // Fields missing from the JSON keep Gson's defaults for the entity.
        return new Gson().fromJson(json.replace("OWN", app.getPackageName()), Application.class);
    }

    @Test
    public void codesDecideWhenGivenAndOtherwiseNamesWithTheirBuildSuffix() {
        // Offered code 2 against installed code 1 is newer; an equal code 1 is not.
        assertTrue(AppUpdateCheckManager.canUpdate(app.getPackageName(), offered("{\"versionCode\":2}")));
        assertFalse(AppUpdateCheckManager.canUpdate(app.getPackageName(), offered("{\"versionCode\":1}")));
        // With versionCode −1 the names decide: "1.0.0-1" counts as newer than the installed
        // "1.0.0" because of its build suffix.
        assertTrue(AppUpdateCheckManager.canUpdate(app.getPackageName(), offered("{\"versionCode\":-1,\"version\":\"1.0.0-1\"}")));
        // A minimum name equal to the installed "1.0.0" does not make the update mandatory.
        assertFalse(AppUpdateCheckManager.isMandatory(app.getPackageName(), offered("{\"minVersionCode\":-1,\"minVersion\":\"1.0.0\"}")));
        // Same base "2.1.0": suffix 5 beats 3, while "2.1.0" against "2.1.0-1" is not newer, and
        // an empty name is never newer.
        assertTrue(AppUpdateCheckManager.compareVersionName("2.1.0-5", "2.1.0-3"));
        assertFalse(AppUpdateCheckManager.compareVersionName("2.1.0", "2.1.0-1"));
        assertFalse(AppUpdateCheckManager.compareVersionName("", "2.1.0"));
    }

    @Test
    public void offlineAMandatoryUpdateIsDroppedAndTheNextCheckForced() {
        // A null active network makes the device look offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Seeding 5000 means a reset to 0 afterwards can only come from checkUpdate.
        ProvisioningPreferenceManager.setOnBoardingLastTimeStamp(5000L);

        // Code 3 with minimum 2, against installed code 1, is an update that must be taken.
        AppUpdateCheckManager.AppUpdateResult result = AppUpdateCheckManager.checkUpdate(app,
                List.of(offered("{\"packageName\":\"OWN\",\"versionCode\":3,\"minVersionCode\":2}")), List.of());

        // Offline, the result is type 0 with no packages and no app info update, and the stored
        // timestamp goes back to 0.
        assertEquals(0, result.getUpdateType());
        assertNull(result.getPackages());
        assertFalse(result.isAppInfoUpdated());
        assertEquals(0L, ProvisioningPreferenceManager.getOnBoardingLastTimeStamp());
    }
}

/*
 * Checks that the home hub location broadcast stores its locationId in the default shared
 * preferences only when the home hub feature flag is on. Each test sets the flag, sends the
 * broadcast explicitly to this package and idles the main looper. tearDown switches the flag off
 * again after every test.
 */
package com.samsung.android.bixby.agent.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeHubLocationChangedReceiverTest {

    private static final String ACTION = "com.samsung.android.homehub.action.HOMEHUB_LOCATION_CHANGE";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // FeatureFlag is given the context through its own setter, apart from ContextHolder, so
        // both are set.
        FeatureFlag.setAppContext(app);
    }

    @After
    public void tearDown() {
        // Resets the flag, which a test may have turned on, so its value does not depend on test
        // order.
        FeatureFlag.IS_HOME_HUB_SUPPORTED.setEnabled(false);
    }

    private void sendLocation(String locationId) {
        // The location id travels as the locationId extra, the same key under which it is expected
        // in preferences.
        app.sendBroadcast(new Intent(ACTION).setPackage(app.getPackageName()).putExtra("locationId", locationId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeHubSavesTheNewLocationId() throws InterruptedException {
        FeatureFlag.IS_HOME_HUB_SUPPORTED.setEnabled(true);

        sendLocation("loc-42");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The write may land after the receiver returns, so this polls up to 500 times at 20 ms,
        // about 10 seconds in all.
        for (int i = 0; i < 500 && !prefs.contains("locationId"); i++) {
            Thread.sleep(20);
        }
        assertEquals("loc-42", prefs.getString("locationId", null));
    }

    @Test
    public void deviceWithoutHomeHubIgnoresTheBroadcast() throws InterruptedException {
        FeatureFlag.IS_HOME_HUB_SUPPORTED.setEnabled(false);

        sendLocation("loc-42");
        // With nothing to wait for, a fixed 200 ms gives any late write the chance to appear
        // before the check.
        Thread.sleep(200);

        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("locationId"));
    }
}

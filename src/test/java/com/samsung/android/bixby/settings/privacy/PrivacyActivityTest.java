/*
 * Opens the privacy screen while ConfiguredDevice's local HTTP server runs, and checks that two
 * rows on its preference page are visible. The test runs under FirstRunTest.ProcessPerTest. The
 * server is stopped in the finally block, so a failed assertion still shuts it down.
 */
package com.samsung.android.bixby.settings.privacy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.bixby.onboarding.provision.FirstRunTest;
import com.samsung.android.bixby.settings.ConfiguredDevice;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(FirstRunTest.ProcessPerTest.class)
public class PrivacyActivityTest {

    @Test
    public void thePrivacyScreenOpensOnThisDeviceWithItsRows() throws Exception {
        HttpServer server = ConfiguredDevice.start();
        try {
            PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
            // Idling the main looper runs the work posted during setup before the fragment list is
            // read. get(0) takes the preference page to be the first fragment.
            shadowOf(Looper.getMainLooper()).idle();
            PreferenceFragmentCompat page = (PreferenceFragmentCompat) screen.getSupportFragmentManager().getFragments().get(0);

            assertTrue(page.findPreference("pref_key_category_this_device").isVisible());
            assertTrue(page.findPreference("pref.privacy.use_on_screen_context").isVisible());
        } finally {
            ConfiguredDevice.stop(server);
        }
    }
}

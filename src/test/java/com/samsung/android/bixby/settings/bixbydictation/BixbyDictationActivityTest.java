package com.samsung.android.bixby.settings.bixbydictation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.bixby.settings.ConfiguredDevice;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BixbyDictationActivityTest {

    @Test
    public void theConfiguredLanguagesWithALanguagePackAreListed() throws Exception {
        HttpServer server = ConfiguredDevice.start();
        try {
            BixbyDictationActivity screen = Robolectric.buildActivity(BixbyDictationActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            PreferenceFragmentCompat page = (PreferenceFragmentCompat) screen.getSupportFragmentManager().getFragments().get(0);

            assertNotNull(page.findPreference("en-US"));
            assertNotNull(page.findPreference("ko-KR"));
            // A configured language without a pack is not offered.
            assertNull(page.findPreference("fr-FR"));
        } finally {
            ConfiguredDevice.stop(server);
        }
    }
}

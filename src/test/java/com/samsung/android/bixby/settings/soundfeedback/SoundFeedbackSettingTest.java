/*
 * Checks that the start_audio sound feedback switch keeps its state. It starts off, is turned on
 * and read back on a newly opened screen, then turned off and read back again. Each read reopens
 * the screen through open, so the value does not come from the same switch objects. The test runs
 * in its own process against ConfiguredDevice's local HTTP server, which is stopped in finally.
 */
package com.samsung.android.bixby.settings.soundfeedback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.onboarding.provision.FirstRunTest;
import com.samsung.android.bixby.settings.ConfiguredDevice;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(FirstRunTest.ProcessPerTest.class)
public class SoundFeedbackSettingTest {

    /**
     * Builds a new activity from the intent and returns its first fragment, taken to be the
     * preference page.
     */
    private static PreferenceFragmentCompat open(Intent intent) {
        SoundFeedbackActivity screen = Robolectric.buildActivity(SoundFeedbackActivity.class, intent).setup().get();
        return (PreferenceFragmentCompat) screen.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void aSwitchTurnedOnOrOffStaysSoWhenTheScreenOpensAgain() throws Exception {
        HttpServer server = ConfiguredDevice.start();
        try {
            // service_id carries the cached provision value and device_type is mobile. The same
            // intent opens the screen every time.
            Intent intent = new Intent("com.samsung.android.bixby.settings.SETTINGS_SOUND_FEEDBACK_SCREEN")
                    .putExtra("service_id", ProvisionDataManager.getCachedProvisionValue()).putExtra("device_type", "mobile");
            SwitchPreferenceCompat start = open(intent).findPreference("start_audio");
            assertFalse(start.isChecked());

            // performClick toggles the switch, and idling the looper lets the work the change
            // posts finish before the screen is opened again.
            start.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            PreferenceFragmentCompat again = open(intent);
            SwitchPreferenceCompat startAgain = again.findPreference("start_audio");
            assertTrue(startAgain.isChecked());
            // Turning start_audio on leaves stop_audio off, so the two switches hold separate
            // values.
            assertFalse(((SwitchPreferenceCompat) again.findPreference("stop_audio")).isChecked());

            // And turned off again, it stays off.
            startAgain.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // Opened a third time, the screen shows start_audio off again, so the second click was
            // stored too.
            assertFalse(((SwitchPreferenceCompat) open(intent).findPreference("start_audio")).isChecked());
        } finally {
            ConfiguredDevice.stop(server);
        }
    }
}

/*
 * Opens the voice style screen against ConfiguredDevice's local server and waits for its voice
 * rows to appear. It then checks that en-US-Julia is checked and a ko-KR voice is absent. Finally
 * it checks that clicking en-US-John stores that voice as feedback_voice_style and moves the
 * check. Row keys are setting.voice.style followed by the voice name.
 */
package com.samsung.android.bixby.settings.voicestyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.onboarding.provision.FirstRunTest;
import com.samsung.android.bixby.settings.ConfiguredDevice;
import com.samsung.android.bixby.settings.customview.RadioButtonPreference;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(FirstRunTest.ProcessPerTest.class)
public class VoiceStyleActivityTest {

    @Test
    public void theVoicesOfTheLanguageAreListedAndThePickedOneIsStored() throws Exception {
        HttpServer server = ConfiguredDevice.start();
        try {
            VoiceStyleActivity screen = Robolectric.buildActivity(VoiceStyleActivity.class).setup().get();
            PreferenceFragmentCompat page = (PreferenceFragmentCompat) screen.getSupportFragmentManager().getFragments().get(0);
            // The rows arrive asynchronously, so the loop polls up to 50 times. Each pass sleeps
            // 100 ms of real time and advances the looper clock by 100 ms, about five seconds in
            // all. It stops early once John's row exists.
            Preference john = null;
            for (int i = 0; i < 50 && john == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                john = page.findPreference("setting.voice.styleen-US-John");
            }
            // The language's default voice is the one checked.
            assertTrue(((RadioButtonPreference) page.findPreference("setting.voice.styleen-US-Julia")).isChecked());
            // Only the voices of the Bixby language (en-US) are offered.
            assertNull(page.findPreference("setting.voice.styleko-KR-Jina"));

            // If the rows never appeared, john is still null here and the test fails with a
            // NullPointerException.
            john.performClick();
            // Idling lets the click's effects finish before the stored value and the check states
            // are read.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("en-US-John", SettingsDataManager.getStringPreference("feedback_voice_style"));
            // John checked and Julia unchecked afterwards means only the picked voice stays
            // selected.
            assertTrue(((RadioButtonPreference) john).isChecked());
            assertFalse(((RadioButtonPreference) page.findPreference("setting.voice.styleen-US-Julia")).isChecked());
        } finally {
            ConfiguredDevice.stop(server);
        }
    }
}

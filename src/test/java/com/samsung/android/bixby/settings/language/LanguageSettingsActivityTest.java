/*
 * Tests the language screen in two ways. The first runs against the server that
 * ConfiguredDevice.start opens. It reaches the screen from the voice-style screen's language row,
 * checks the listed languages, and picks ko-KR. It then checks that the screen finishes, the
 * voice-style row's summary changes, and both the settings store and the public settings provider
 * answer ko-KR. The second feeds an on-device language list whose codes use underscores and picks
 * en_US. It checks that the stored locale becomes en-US while the dictation keyboard's provider
 * receives en_US unchanged.
 */
package com.samsung.android.bixby.settings.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.onboarding.provision.FirstRunTest;
import com.samsung.android.bixby.settings.ConfiguredDevice;
import com.samsung.android.bixby.settings.customview.RadioButtonPreference;
import com.samsung.android.bixby.settings.voicestyle.VoiceStyleActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(FirstRunTest.ProcessPerTest.class)
public class LanguageSettingsActivityTest {

    @Test
    public void theLanguagesOfTheConfigurationAreListedAndThePickedOneBecomesTheBixbyLocale() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = ConfiguredDevice.start();
        try {
            // From the voice-style screen's language row.
            ActivityController<VoiceStyleActivity> voicesShown = Robolectric.buildActivity(VoiceStyleActivity.class).setup();
            VoiceStyleActivity voices = voicesShown.get();
            PreferenceFragmentCompat voicePage = (PreferenceFragmentCompat) voices.getSupportFragmentManager().getFragments().get(0);
            voicePage.findPreference("pref_key_language_setting").performClick();
            // The intent the language row started, reused below so the language screen gets the
            // same extras as on a device.
            Intent intent = shadowOf(voices).getNextStartedActivityForResult().intent;
            // Moves the voice-style screen to stopped, as when it is covered, so that bringing it
            // back later runs its restart path.
            voicesShown.pause().stop();
            LanguageSettingsActivity screen = Robolectric.buildActivity(LanguageSettingsActivity.class, intent).setup().get();
            PreferenceFragmentCompat page = (PreferenceFragmentCompat) screen.getSupportFragmentManager().getFragments().get(0);
            // The configured languages, the current one (the configuration's default) checked.
            assertTrue(((RadioButtonPreference) page.findPreference("en-US")).isChecked());
            assertNotNull(page.findPreference("fr-FR"));

            // Picking a row is expected to store the choice and finish the screen; idling runs the
            // work it posted.
            page.findPreference("ko-KR").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.isFinishing());
            // Replays onRestart, onStart and onResume, the return to the voice-style screen once
            // the language screen has finished.
            voicesShown.restart().start().resume();
            // Back on the voice-style screen, its language row names the picked language once its reload (off the main
            // thread) is shown.
            for (int i = 0; i < 100 && !"한국어".equals(String.valueOf(voicePage.findPreference("pref_key_language_setting").getSummary())); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("한국어", voicePage.findPreference("pref_key_language_setting").getSummary().toString());

            // The stored locale keeps the hyphen form of the picked key.
            assertEquals("ko-KR", SettingsDataManager.getStringPreference("bixby_locale"));
            // The public provider's path is the settings key, and the value is in the cursor's
            // first column once moved to its first row.
            try (Cursor cursor = app.getContentResolver().query(
                    Uri.parse("content://com.samsung.android.bixby.agent.common.settings.public/bixby_locale"), null, null, null, null)) {
                cursor.moveToFirst();
                assertEquals("ko-KR", cursor.getString(0));
            }
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            ConfiguredDevice.stop(server);
        }
    }

    /** The dictation keyboard's provider, which keeps the offline dictation language it is given. */
    public static class DictationKeyboard extends ContentProvider {
        /**
         * Static, so the test reads the last value without a reference to the instance Robolectric
         * creates.
         */
        static String locale;

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Keeps only the offline_dictation_locale value and reports one row updated.
            locale = values.getAsString("offline_dictation_locale");
            return 1;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the framework the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aLanguageWhoseCodeHasAnUnderscoreBecomesTheBixbyLocaleAndTheDictationLanguage() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        // Registers the provider under the dictation keyboard's authority, so resolver calls to
        // that authority reach DictationKeyboard.
        Robolectric.setupContentProvider(DictationKeyboard.class, "com.samsung.android.svoiceime.dictation");
        // Codes use underscores, e.g. ko_KR, and become the row keys as written.
        ProvisionDataManager.setOnDeviceLanguage("["
                + "{\"languageCode\":\"ko_KR\",\"languageDisplayName\":\"Korean\"},"
                + "{\"languageCode\":\"en_US\",\"languageDisplayName\":\"English (US)\"}]");
        // ko-KR is current, so picking en_US is a change.
        SettingsDataManager.setStringValue("bixby_locale", "ko-KR");

        LanguageSettingsActivity screen = Robolectric.buildActivity(LanguageSettingsActivity.class).setup().get();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) screen.getSupportFragmentManager().getFragments().get(0);
        page.findPreference("en_US").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The underscore is turned into a hyphen for the assistant locale: en_US becomes en-US,
        // while the dictation value below stays en_US.
        assertEquals("en-US", SettingsDataManager.getStringPreference("bixby_locale"));
        assertEquals("en_US", DictationKeyboard.locale);
    }
}

/*
 * Drives the phone's settings pages for the account's speaker, speaker-1, against a local HTTP
 * server. ConfiguredDevice starts that server before each test and stops it after, and the app's
 * settings writes reach it. Each page is opened the way a user reaches it: speakerRow builds
 * SettingsMainActivity for speaker-1 and clicks the row whose intent has the wanted action. It
 * returns the started intent, which the test builds into that page's activity. A pick is checked
 * twice, by reading speaker-1's settings back from the server and by reopening the page. Each test
 * runs under FirstRunTest.ProcessPerTest.
 */
package com.samsung.android.bixby.settings.companion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.bixby.onboarding.provision.FirstRunTest;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.ConfiguredDevice;
import com.samsung.android.bixby.settings.customview.RadioButtonPreference;
import com.samsung.android.bixby.settings.language.LanguageSettingsActivity;
import com.samsung.android.bixby.settings.main.SettingsMainActivity;
import com.samsung.android.bixby.settings.soundfeedback.SoundFeedbackActivity;
import com.samsung.android.bixby.settings.voicestyle.VoiceStyleActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings of the account's speaker, changed from the phone's settings page for it. */
@RunWith(FirstRunTest.ProcessPerTest.class)
public class SpeakerSettingsFromPhoneTest {

    /**
     * The Robolectric application, used for its shadow's record of started activities and for
     * system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Kept in a field so that heldBySpeaker can read the server's port and stop() can shut the
        // same server down.
        server = ConfiguredDevice.start();
    }

    @After
    public void stop() {
        ConfiguredDevice.stop(server);
    }

    /** Opens the speaker's settings page as the device page's settings link does, and taps its row for the action. */
    private Intent speakerRow(String action) throws Exception {
        // The service_id and from_assistant_home extras open the main settings page for speaker-1
        // rather than for this phone.
        SettingsMainActivity main = Robolectric.buildActivity(SettingsMainActivity.class,
                new Intent("com.samsung.android.bixby.settings.BIXBY_VOICE_SETTINGS_SCREEN")
                        .putExtra("service_id", "speaker-1").putExtra("from_assistant_home", true)).setup().get();
        PreferenceGroup rows = ((PreferenceFragmentCompat) main.getSupportFragmentManager()
                .findFragmentById(ViewIds.current_device_setting)).getPreferenceScreen();
        Preference row = null;
        // The row appears only once the page's data loads. The loop polls up to 100 times,
        // sleeping 50 ms and advancing the main looper clock 50 ms each round, about 5 s in all.
        // If the row never shows, row stays null and performClick throws.
        for (int i = 0; i < 100 && row == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            row = find(rows, action);
        }
        // Clearing the record first makes getNextStartedActivity return the activity started by
        // this click rather than an older one.
        shadowOf(app).clearNextStartedActivities();
        row.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Depth-first search in row order: a preference whose own intent action matches wins over its
     * children. Returns null when nothing matches, including for an empty group.
     */
    private static Preference find(PreferenceGroup group, String action) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference p = group.getPreference(i);
            if (p.getIntent() != null && action.equals(p.getIntent().getAction())) {
                return p;
            }
            Preference inner = p instanceof PreferenceGroup ? find((PreferenceGroup) p, action) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static PreferenceFragmentCompat page(FragmentActivity screen) {
        // Takes the activity's first fragment, so these pages must hold their preference fragment
        // first; the cast throws if it is any other kind.
        return (PreferenceFragmentCompat) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** The voice-style page of the speaker, once its voices are listed. */
    private PreferenceFragmentCompat voicePage() throws Exception {
        // Opens the voice page through the main page's row, then waits until the Julia voice row
        // exists, which signals that the voice list has loaded. The page is returned even if the
        // wait runs out.
        PreferenceFragmentCompat page = page(Robolectric.buildActivity(VoiceStyleActivity.class,
                speakerRow("com.samsung.android.bixby.settings.SETTINGS_STYLE_SCREEN")).setup().get());
        for (int i = 0; i < 100 && page.findPreference("setting.voice.styleen-US-Julia") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return page;
    }

    /** The speaker's settings as the stand-in holds them. */
    private String heldBySpeaker() throws Exception {
        // Fetches speaker-1's settings from the local server by GET and returns the raw body
        // decoded as UTF-8; try-with-resources closes the stream.
        try (InputStream in = new URL("http://localhost:" + server.getAddress().getPort()
                + "/member/api/v2/setting/?serviceId=speaker-1").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Waits (with a deadline) for the stand-in to hold the setting, which the app posts off the main thread. */
    private void assertKeptForSpeaker(String name, String value) throws Exception {
        // The item is matched as exact JSON text, so other spacing or key order will not match;
        // for example, sound_feedback with " 1" gives {"name":"sound_feedback","value":" 1"}.
        String item = "{\"name\":\"" + name + "\",\"value\":\"" + value + "\"}";
        // Polls up to 100 times, 50 ms apart, idling the main looper between reads. It then
        // asserts once more so that a timeout fails the test.
        for (int i = 0; i < 100 && !heldBySpeaker().contains(item); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(heldBySpeaker().contains(item));
    }

    @Test
    public void theSpeakersPickedVoiceIsKeptAndShownAgain() throws Exception {
        // The voice page starts with Julia checked, as the offline test confirms; clicking John is
        // the pick under test.
        voicePage().findPreference("setting.voice.styleen-US-John").performClick();

        assertKeptForSpeaker("feedback_voice_style", "en-US-John");
        PreferenceFragmentCompat again = voicePage();
        // A freshly opened voice page shows John checked and Julia not, so the pick is read back
        // and not just held on screen.
        assertTrue(((RadioButtonPreference) again.findPreference("setting.voice.styleen-US-John")).isChecked());
        assertFalse(((RadioButtonPreference) again.findPreference("setting.voice.styleen-US-Julia")).isChecked());
    }

    @Test
    public void theSpeakersPickedLanguageIsKeptAndShownAgain() throws Exception {
        PreferenceFragmentCompat voices = voicePage();
        voices.findPreference("pref_key_language_setting").performClick();
        // The language row starts its screen for a result. The intent is therefore taken from the
        // voice activity's started-for-result record and built into LanguageSettingsActivity.
        LanguageSettingsActivity screen = Robolectric.buildActivity(LanguageSettingsActivity.class,
                shadowOf(voices.getActivity()).getNextStartedActivityForResult().intent).setup().get();

        page(screen).findPreference("ko-KR").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertKeptForSpeaker("bixby_locale", "ko-KR");
        Preference language = voicePage().findPreference("pref_key_language_setting");
        // The summary updates once the reopened page has loaded. It is polled until it begins with
        // the ko-KR language name, then asserted so a timeout fails.
        for (int i = 0; i < 100 && !String.valueOf(language.getSummary()).startsWith("한국어"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(language.getSummary()).startsWith("한국어"));
    }

    private SwitchPreferenceCompat soundSwitch(String key) throws Exception {
        Intent intent = speakerRow("com.samsung.android.bixby.settings.SETTINGS_SOUND_FEEDBACK_SCREEN");
        return page(Robolectric.buildActivity(SoundFeedbackActivity.class, intent).setup().get()).findPreference(key);
    }

    @Test
    public void theSpeakersStartSoundTurnedOnOrOffIsKeptBothWays() throws Exception {
        SwitchPreferenceCompat start = soundSwitch("start_audio");
        // The start sound begins switched off for this speaker.
        assertFalse(start.isChecked());

        start.performClick();
        // The app writes a speaker's flags as two binary digits, space-padded.
        assertKeptForSpeaker("sound_feedback", " 1");
        // A fresh sound page, reached again through the main page, must show the stored state.
        SwitchPreferenceCompat startAgain = soundSwitch("start_audio");
        assertTrue(startAgain.isChecked());

        startAgain.performClick();
        // Turning the switch off writes " 0", matching the two-digit, space-padded form.
        assertKeptForSpeaker("sound_feedback", " 0");
        assertFalse(soundSwitch("start_audio").isChecked());
    }

    @Test
    public void withTheNetworkDownTheSpeakersPicksShowTheNoNetworkToastAndChangeNothing() throws Exception {
        PreferenceFragmentCompat voices = voicePage();
        SwitchPreferenceCompat start = soundSwitch("start_audio");
        // Clearing the active network makes the app see no connection. Both pages were opened
        // before this, so their loading ran with the network up.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        String noNetwork = app.getString(StringResources.settings_no_network_toast);

        voices.findPreference("setting.voice.styleen-US-John").performClick();
        assertTrue(ShadowToast.showedToast(noNetwork));
        // Julia is still checked, so the offline pick was refused on screen as well.
        assertTrue(((RadioButtonPreference) voices.findPreference("setting.voice.styleen-US-Julia")).isChecked());

        ShadowToast.reset();
        shadowOf(app).clearNextStartedActivities();
        voices.findPreference("pref_key_language_setting").performClick();
        assertTrue(ShadowToast.showedToast(noNetwork));
        // No language screen was started while offline.
        assertNull(shadowOf(app).getNextStartedActivity());

        ShadowToast.reset();
        start.performClick();
        assertTrue(ShadowToast.showedToast(noNetwork));
        // The switch stays off after the refused click.
        assertFalse(start.isChecked());

        // After idling, the server holds sound_feedback as "00" and no en-US-John, so none of the
        // offline picks reached it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heldBySpeaker().contains("{\"name\":\"sound_feedback\",\"value\":\"00\"}"));
        assertFalse(heldBySpeaker().contains("en-US-John"));
    }
}

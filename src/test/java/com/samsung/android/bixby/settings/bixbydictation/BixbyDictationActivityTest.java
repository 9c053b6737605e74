/*
 * Each test runs under FirstRunTest.ProcessPerTest and starts a ConfiguredDevice, a phone with
 * stored configuration and a device list. It reaches the dictation screen by clicking the settings
 * main page's dictation row, and stops the device in a finally block. dictationRow waits until the
 * main page has filled its rows. dictationPage writes the raw stored id, follows the row's intent
 * and returns the preference page. dictationTurnedOn also flips the switch bar. The tests check
 * which languages are offered, that a locked keyguard disables the row, and that a language
 * without a pack brings a download dialog or, offline, a no-network toast.
 */
package com.samsung.android.bixby.settings.bixbydictation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.onboarding.provision.FirstRunTest;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.ConfiguredDevice;
import com.samsung.android.bixby.settings.main.SettingsMainActivity;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(FirstRunTest.ProcessPerTest.class)
public class BixbyDictationActivityTest {

    /** The settings main page's dictation row, once the page has filled in this device's rows. */
    private static Preference dictationRow() throws Exception {
        // A new main activity on each call, so a later call sees state set in between, such as a
        // locked keyguard.
        SettingsMainActivity main = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
        PreferenceFragmentCompat rows = (PreferenceFragmentCompat) main.getSupportFragmentManager()
                .findFragmentById(ViewIds.current_device_setting);
        // The voices row's summary serves as the sign that the rows are filled. Up to 50 rounds of
        // a 100 ms sleep plus 100 ms of looper time allow about 10 s. The dictation row is
        // returned even if the wait runs out.
        for (int i = 0; i < 50 && rows.findPreference("pref.voice.voices").getSummary() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return rows.findPreference("pref.voice.dictation");
    }

    /** The dictation screen the main page's dictation row starts, on a provisioned phone. */
    private static PreferenceFragmentCompat dictationPage() throws Exception {
        // The id written matches the one ConfiguredDevice caches, so both reads agree that the
        // device is provisioned.
        Application app = RuntimeEnvironment.getApplication();
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "configured-phone").commit();
        // Clicking the row records the started intent on the application, where the next line
        // takes it.
        dictationRow().performClick();
        Intent dictation = shadowOf(app).getNextStartedActivity();
        // Resolving it confirms that the row targets BixbyDictationActivity before the screen is
        // built from it.
        assertEquals(BixbyDictationActivity.class.getName(), dictation.resolveActivityInfo(app.getPackageManager(), 0).name);
        BixbyDictationActivity screen = Robolectric.buildActivity(BixbyDictationActivity.class, dictation).setup().get();
        // Running queued main-looper work lets the screen attach and fill its fragment before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The preference page is expected to be the screen's first fragment.
        return (PreferenceFragmentCompat) screen.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void theMainPagesDictationRowListsTheConfiguredLanguagesWithAPackAndIsDisabledWhileLocked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = ConfiguredDevice.start();
        try {
            PreferenceFragmentCompat page = dictationPage();

            // Languages are keyed by locale tag, so each pack language has a row under its tag.
            assertNotNull(page.findPreference("en-US"));
            assertNotNull(page.findPreference("ko-KR"));
            // A configured language without a pack is not offered.
            assertNull(page.findPreference("fr-FR"));

            // The lock is set after the screen was reached, and dictationRow then rebuilds the
            // main page so that it reads the locked state.
            shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
            assertFalse(dictationRow().isEnabled());
        } finally {
            // The finally block stops the server and clears the id even when an assertion fails.
            ConfiguredDevice.stop(server);
        }
    }

    /** The dictation screen with dictation turned on from its switch bar, as languages can be picked only then. */
    private static PreferenceFragmentCompat dictationTurnedOn() throws Exception {
        // The switch bar belongs to the activity, not to the preference fragment, so it is looked
        // up through requireActivity.
        PreferenceFragmentCompat page = dictationPage();
        ((SeslSwitchBar) page.requireActivity().findViewById(ViewIds.bixby_dictation_switch_bar)).getSwitch().performClick();
        // Lets the switch change take effect before languages are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void turningOnALanguageWithoutItsPackOffersItsDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = ConfiguredDevice.start();
        try {
            SwitchPreferenceCompat korean = dictationTurnedOn().findPreference("ko-KR");

            // The Korean row is offered, but its pack is not on the device, so turning it on takes
            // the download path.
            korean.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The most recent dialog is the one the click opened, and it is cast to reach its
            // message view.
            AlertDialog download = (AlertDialog) ShadowDialog.getLatestDialog();
            // The expected message is formatted with the argument 0, as the screen formats it.
            assertEquals(app.getString(StringResources.settings_offline_dictation_need_to_download_dialog_message, 0),
                    ((TextView) download.findViewById(android.R.id.message)).getText().toString());
            assertTrue(download.isShowing());
            // Not kept on until its pack is downloaded.
            assertFalse(korean.isChecked());
        } finally {
            // Runs even on failure, like the other tests.
            ConfiguredDevice.stop(server);
        }
    }

    @Test
    public void withTheNetworkDownALanguageWithoutItsPackShowsTheNoNetworkToastAndNoDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = ConfiguredDevice.start();
        try {
            // A null active network means the screen sees no connection. It is set before the page
            // is built, so the whole flow runs offline.
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            SwitchPreferenceCompat korean = dictationTurnedOn().findPreference("ko-KR");

            korean.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(ShadowToast.showedToast(app.getString(StringResources.settings_privacy_nonetwork)));
            // Offline, no download dialog is opened at all; only the toast is shown.
            assertNull(ShadowDialog.getLatestDialog());
            assertFalse(korean.isChecked());
        } finally {
            // Runs even on failure, like the other tests.
            ConfiguredDevice.stop(server);
        }
    }
}

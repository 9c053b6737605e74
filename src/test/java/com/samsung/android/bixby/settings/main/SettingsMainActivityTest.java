/*
 * Drives the main page that SettingsMainPage.open prepares, closing it in try-with-resources so
 * its server and key-store provider are released. The tests check that a signed-in device shows
 * its own rows without the account sign-in row. They also check that confirming unlink removes
 * service-1 from the account's device list and schedules set-up through an alarm, and that the
 * lock-screen switch flips what the settings provider answers.
 */
package com.samsung.android.bixby.settings.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.onboarding.provision.FirstRunTest;
import com.samsung.android.bixby.onboarding.provision.ProvisionActivity;
import com.samsung.android.bixby.resources.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(FirstRunTest.ProcessPerTest.class)
public class SettingsMainActivityTest {

    @Test
    public void withASignedInAccountTheMainPageShowsThisDevicesSettingsWithoutTheSignInRow() throws Exception {
        try (SettingsMainPage main = SettingsMainPage.open()) {
            // A summary here means open's wait for the rows to load ended with data.
            assertNotNull("this device's rows are filled in", main.rows.findPreference("pref.voice.voices").getSummary());
            assertFalse(main.rows.findPreference(main.activity.getString(StringResources.pref_key_samsung_account)).isVisible());
        }
    }

    @Test
    public void unlinkRemovesThisDeviceOnTheServerAndGoesBackToSetUp() throws Exception {
        try (SettingsMainPage main = SettingsMainPage.open()) {
            main.click(main.activity.getString(StringResources.pref_key_voice_unlink_devices));
            // The confirmation dialog that the unlink row shows.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Up to 100 tries of 50 ms (5 s) while the server call finishes and the dialog closes.
            for (int i = 0; i < 100 && dialog.isShowing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertFalse(dialog.isShowing());
            // The account's device list no longer holds this device, and set-up opens a moment later.
            assertTrue(DataRegistry.getSecondaryStore().getDeviceList(true).blockingGet().stream()
                    .noneMatch(device -> "service-1".equals(device.getServiceId())));
            // Set-up is started through a scheduled alarm's PendingIntent; peeking reads the alarm
            // without firing it, and getSavedIntent gives the wrapped intent.
            Intent setUp = shadowOf(shadowOf(main.activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().operation)
                    .getSavedIntent();
            assertEquals(ProvisionActivity.class.getName(), setUp.getComponent().getClassName());
        }
    }

    @Test
    public void theUseWhileLockedSwitchIsWhatTheSettingsProviderAnswers() throws Exception {
        try (SettingsMainPage main = SettingsMainPage.open()) {
            // Each click toggles the switch: the first makes the provider answer "false", the
            // second "true" again, read as text from the cursor.
            main.click("pref.voice.allow_lockscreen.only.switch");
            assertEquals("false", SettingsMainPage.answer("settings_allow_on_lock_screen"));
            main.click("pref.voice.allow_lockscreen.only.switch");
            assertEquals("true", SettingsMainPage.answer("settings_allow_on_lock_screen"));
        }
    }
}

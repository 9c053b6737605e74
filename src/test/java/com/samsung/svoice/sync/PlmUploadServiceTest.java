/*
 * Sends single intents to PlmUploadService.onHandleWork and checks the preferences it writes.
 * These are the latest active time in "sync_policy", and the "do_base_line" flag in the default
 * preferences after a language change or a START. A language change is expected to act only once
 * PlmSharedPreference.updateLatestActiveTime has run. The last test checks that enqueuePlmWork
 * interrupts the thread held in the static syncThread.
 */
package com.samsung.svoice.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.prefs2.PlmSharedPreference;
import app.sync.PLMSyncManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlmUploadServiceTest {

    private final PlmUploadService service =
            Robolectric.buildService(PlmUploadService.class).create().get();

    @Test
    public void appActiveWorkRecordsTheLatestActiveTime() {
        service.onHandleWork(new Intent("com.velrinor.upload.APP_ACTIVE"));

        assertTrue(service.getSharedPreferences("sync_policy", Context.MODE_PRIVATE)
                .getLong("latest_active_time", 0L) > 0L);
    }

    @Test
    public void languageChangeIsIgnoredUntilTheAppHasBeenActive() {
        // The locale arrives with an underscore, "fr_FR", and the upload state is expected to hold
        // "fr-FR".
        Intent change = new Intent("com.velrinor.upload.LANGUAGE_CHANGE").putExtra("locale", "fr_FR");

        // Sent before any active time is recorded, so do_base_line must stay unset.
        service.onHandleWork(change);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(service).getBoolean("do_base_line", false));

        PlmSharedPreference.updateLatestActiveTime(service);
        service.onHandleWork(change);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(service).getBoolean("do_base_line", false));
        assertEquals("fr-FR", PLMSyncManager.getUploadState().getLocale());
    }

    @Test
    public void startWithANewLocaleAsksForABaseLineSync() {
        Intent start = new Intent("com.velrinor.upload.START")
                .putExtra("locale", "de_DE").putExtra("ip", "sync.local").putExtra("port", "443")
                .putExtra("svcId", "svc-1").putExtra("rampcode", "mobile").putExtra("deviceId", "")
                .putExtra("authId", "user-1").putExtra("authAccessToken", "token-1")
                .putExtra("authServerUrl", "auth.local").putExtra("accountUserId", "login-1");

        service.onHandleWork(start);

        assertTrue(PreferenceManager.getDefaultSharedPreferences(service).getBoolean("do_base_line", false));
    }

    @Test
    public void newWorkInterruptsTheWorkInProgress() throws InterruptedException {
        CountDownLatch interrupted = new CountDownLatch(1);
        // The latch is counted down only if the 10 s sleep is interrupted; a sleep that simply
        // ends leaves it at 1.
        Thread worker = new Thread(() -> {
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
        });
        worker.start();
        // Placed in the static field that the enqueue is expected to interrupt.
        PlmUploadService.syncThread = worker;

        PlmUploadService.enqueuePlmWork(service, new Intent("com.velrinor.upload.APP_ACTIVE"));
        // Runs what the enqueue posted to the main looper before the wait.
        shadowOf(Looper.getMainLooper()).idle();

        // The 20 s limit outlasts the 10 s sleep, so passing can only mean the worker was
        // interrupted.
        assertTrue(interrupted.await(20, TimeUnit.SECONDS));
    }
}

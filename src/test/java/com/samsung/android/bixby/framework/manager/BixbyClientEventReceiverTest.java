/*
 * Sends a LANGUAGE_CHANGED broadcast carrying the "language" extra and expects an update of the
 * provider at authority "com.samsung.android.tormevan.setting.provider", with path "/language" and
 * the tag as the "language" value. SettingsProvider is registered under that authority and keeps
 * what its last update received. The test then waits for the push registration result broadcast as
 * a sign that the work the broadcast started has run through.
 */
package com.samsung.android.bixby.framework.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BixbyClientEventReceiverTest {

    /** The wake-up settings provider of the other app, recording what it is sent. */
    public static class SettingsProvider extends ContentProvider {
        /**
         * Both fields keep only the latest update; each call overwrites them.
         */
        String path;
        ContentValues values;

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            this.path = uri.getPath();
            this.values = values;
            // Returning 1 reports one row changed.
            return 1;
        }

        /**
         * onCreate returns true so the provider counts as loaded; the other operations are not
         * used by the test and return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    }

    @Test
    public void languageChangeIsSentToTheWakeUpSettingsAsALanguageTag() throws InterruptedException {
        // setupContentProvider creates the provider and registers it under this authority, so
        // resolver calls made by the app reach this instance.
        SettingsProvider provider = Robolectric.setupContentProvider(SettingsProvider.class,
                "com.samsung.android.tormevan.setting.provider");
        Intent intent = new Intent("com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED")
                .putExtra("language", "ko-KR");

        RuntimeEnvironment.getApplication().sendBroadcast(
                intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // Idling the main looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        // The change also starts the push client, whose registration (no Google services here) ends in a broadcast.
        for (int i = 0; i < 200 && shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .noneMatch(sent -> "com.samsung.android.sdk.smp.pushRegistrationResult".equals(sent.getAction())); i++) {
            // The loop runs up to 200 passes: each sleeps 50 ms so background threads progress,
            // then idles the looper to run what they posted, until a pushRegistrationResult
            // broadcast appears among those sent.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // path is uri.getPath(), so the authority is not part of it.
        assertEquals("/language", provider.path);
        assertEquals("ko-KR", provider.values.getAsString("language"));
    }
}

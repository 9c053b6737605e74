package com.samsung.android.bixby.agent.app.action;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParkingActionHandlerTest {

    /**
     * Static because Robolectric instantiates the provider itself; the test writes the reminder
     * JSON here before calling the app, and call() reads it.
     */
    static String latestReminder;

    /** The reminder app's capsule provider, which answers with its latest parking reminder. */
    public static class ReminderApp extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle answer = new Bundle();
            // The provider answers every method the same way: status_code 0 and the current
            // reminder JSON under result.
            answer.putInt("status_code", 0);
            answer.putString("result", latestReminder);
            return answer;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** What the app's preference provider answers another app for the reminder's save time. */
    private static long reminderSaveTime(Application app) {
        // Reads the first column of the first row, and try-with-resources closes the cursor. The
        // polling loop below treats 0 as not yet saved.
        try (Cursor cursor = app.getContentResolver().query(Uri.parse(
                "content://com.samsung.android.bixby.agent.visualconversation.preference/reminder_save_time"), null, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void onceTheCapsuleSavedAParkingReminderTheProviderAnswersWhenItWasSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // The reminder's fields come from the current UTC time. Calendar months are zero-based,
        // hence the plus one: March, which is 2, is written as 3.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        latestReminder = "{\"id\":\"reminder-1\",\"memo\":\"Level 2\\nhttps://maps.google.com/maps?q=37.5,127.25\","
                + "\"when\":{\"dateTime\":{\"date\":{\"year\":" + now.get(Calendar.YEAR) + ",\"month\":" + (now.get(Calendar.MONTH) + 1)
                + ",\"day\":" + now.get(Calendar.DAY_OF_MONTH) + "},\"time\":{\"hour\":" + now.get(Calendar.HOUR_OF_DAY)
                + ",\"minute\":" + now.get(Calendar.MINUTE) + ",\"second\":" + now.get(Calendar.SECOND) + ",\"timezone\":\"UTC\"}}}}";
        Robolectric.setupContentProvider(ReminderApp.class, "com.samsung.android.app.reminder.CapsuleProvider");
        BixbyCoreService core = Robolectric.buildService(BixbyCoreService.class).create().get();
        // Any bindService from the app for BixbyCoreService now connects to this created
        // instance's real binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BixbyCoreService.class), core.onBind(new Intent()));
        // Taken before the call, so a time saved during the call is at or after this value.
        long before = System.currentTimeMillis();

        // The reminder capsule, once it has saved the reminder, calls the app's action through the capsule action SDK.
        app.getContentResolver().call(Uri.parse("content://" + app.getPackageName() + ".CapsuleProvider"), "SetCapsuleAction", null, new Bundle());
        // The core service is bound and the reminder read on a background thread.
        for (int i = 0; i < 50 && reminderSaveTime(app) == 0; i++) {
            // Up to 50 rounds of 100 ms, about five seconds. Each round first runs work posted to
            // the main looper, then sleeps so the background thread can progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        long saved = reminderSaveTime(app);
        // A time in that window can only have been stored during this call.
        assertTrue(saved + " is the time it was saved", saved >= before && saved <= System.currentTimeMillis());
    }
}

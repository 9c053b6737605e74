/*
 * Tests TagReceiver with a DrivingEvents provider that always reports one parking, whose two times
 * are read from static fields set before each test to a minute ago and an hour after that.
 * tagAttached sends the receiver a tag intent with a tag name and an image URI, and each test
 * counts the notifications posted afterwards. The second test changes the stored state and the
 * expiry between two sends.
 */
package com.samsung.android.bixby.assistanthome.parking.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class TagReceiverTest {

    /**
     * Static so the provider instance Robolectric creates reads the times the test sets; the
     * second test moves expiresAt in the middle of the test.
     */
    static long parkedAt;
    static long expiresAt;

    /** The context engine's driving events: the latest parking. */
    public static class DrivingEvents extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The location is always nonzero, so only the times and the stored reminder id differ
            // between cases.
            cursor.addRow(new Object[]{"PARKING", parkedAt, expiresAt, 37.5, 127.25});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void parkedAMinuteAgo() {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        Robolectric.setupContentProvider(DrivingEvents.class, "com.samsung.android.rubin.context.drivingevent");
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Set again before each test, so the parking is always a minute old and expires an hour
        // after it starts.
        parkedAt = System.currentTimeMillis() - 60_000L;
        expiresAt = parkedAt + 3_600_000L;
    }

    private void tagAttached() {
        new TagReceiver().onReceive(app, new Intent("com.samsung.android.bixby.service.event.handler.TAG_ATTACHED")
                .putExtra("tagname", "car").putExtra("imageid", "content://media/external/images/media/7"));
    }

    @Test
    public void aTagAttachedAfterParkingPostsTheImageTagReminder() {
        tagAttached();

        // Exactly one notification, with the id the reminder is looked up by.
        assertEquals(1, notifications.size());
        assertNotNull(notifications.getNotification(191156));
    }

    @Test
    public void noReminderOnceThisParkingHadOneOrHasExpired() {
        // A saved reminder id marks this parking as already reminded, so the tag posts nothing.
        ParkingUtil.saveParkingReminderId(app, "reminder-1");
        tagAttached();
        assertEquals(0, notifications.size());

        // Clearing the default preferences removes the saved reminder id, so only the expiry below
        // can stop the second post.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        // The expiry is set one millisecond in the past, so the parking has expired when the tag
        // arrives.
        expiresAt = System.currentTimeMillis() - 1L;
        tagAttached();
        assertEquals(0, notifications.size());
    }
}

package com.samsung.android.bixby.assistanthome.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * What the receiver does with the context engine's latest driving event once the feature checks
 * pass (those read the context engine's own state, which the host lacks).
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingReceiverTest {

    private static final long PARKED_AT = System.currentTimeMillis() - 60_000L;
    static Object[] latest;

    /** The context engine's driving events: only the latest one. */
    public static class DrivingEvents extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(latest);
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
    public void contextEngine() {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        Robolectric.setupContentProvider(DrivingEvents.class, "com.samsung.android.rubin.context.drivingevent");
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    @Test
    public void aParkingIsSuggestedOnceAndDrivingOffWithdrawsIt() {
        ParkingReceiver receiver = new ParkingReceiver();
        latest = new Object[]{"PARKING", PARKED_AT, PARKED_AT + 3_600_000L, 37.5, 127.25};

        receiver.handleDrivingEvent(app);
        assertNotNull(notifications.getNotification(191156));

        // The same parking reported again is not suggested a second time.
        app.getSystemService(NotificationManager.class).cancelAll();
        receiver.handleDrivingEvent(app);
        assertEquals(0, notifications.size());

        // A later parking is suggested; driving off withdraws it.
        latest = new Object[]{"PARKING", PARKED_AT + 7_200_000L, PARKED_AT + 10_800_000L, 37.5, 127.25};
        receiver.handleDrivingEvent(app);
        assertNotNull(notifications.getNotification(191156));
        latest = new Object[]{"DRIVING", PARKED_AT + 7_300_000L, PARKED_AT + 10_800_000L, 0.0, 0.0};
        receiver.handleDrivingEvent(app);
        assertEquals(0, notifications.size());
    }

    @Test
    public void aParkingWithoutALocationFixIsNotSuggested() {
        latest = new Object[]{"PARKING", PARKED_AT, PARKED_AT + 3_600_000L, 0.0, 0.0};

        new ParkingReceiver().handleDrivingEvent(app);

        assertEquals(0, notifications.size());
    }
}

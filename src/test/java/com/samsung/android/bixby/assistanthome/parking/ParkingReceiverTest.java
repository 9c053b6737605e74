/*
 * Tests ParkingReceiver against two content providers registered in the test. DrivingEvents
 * answers every query with one row copied from the static latest array, and ContextEngineState
 * answers the state call with three flags set to true. Each test sets latest before calling
 * handleDrivingEvent or onReceive, then reads what was posted through the shadow notification
 * manager. The first two tests call handleDrivingEvent directly, while the last sends onReceive a
 * provider-changed intent and toggles a stored permission between two calls.
 */
package com.samsung.android.bixby.assistanthome.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.rubin.contract.RunestoneStateContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * What the receiver does with the context engine's latest driving event once the feature checks
 * pass (those read the context engine's own state, which the host lacks).
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingReceiverTest {

    /**
     * Fixed once per class load, a minute before that moment, so every event built from it lies in
     * the recent past; later events add whole hours to it.
     */
    private static final long PARKED_AT = System.currentTimeMillis() - 60_000L;
    /**
     * Static because Robolectric creates the provider instance, so the test can reach its answer
     * only through a shared field; every test sets it before the receiver queries.
     */
    static Object[] latest;

    /** The context engine's driving events: only the latest one. */
    public static class DrivingEvents extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection, and addRow throws if latest's length
            // differs from the column count, so the array must follow the receiver's column order.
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

    /** The context engine's state: on, with its service accepted and used in the supported apps. */
    public static class ContextEngineState extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle state = new Bundle();
            // Any other method name gets an empty bundle, so reads of other keys see their
            // defaults.
            if ("getRubinState".equals(method)) {
                state.putBoolean("isEnabledInSupportedApps", true);
                state.putBoolean("isIcsEnabledOnDevice", true);
                state.putBoolean("isIcsAcceptedInSamsungAccount", true);
            }
            return state;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) { return null; }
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
        // Registers DrivingEvents at the driving-event authority, so the receiver's queries there
        // are answered from latest.
        Robolectric.setupContentProvider(DrivingEvents.class, "com.samsung.android.rubin.context.drivingevent");
        // The shadow is kept so each test can count and look up the notifications posted after a
        // call.
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    @Test
    public void aParkingIsSuggestedOnceAndDrivingOffWithdrawsIt() {
        ParkingReceiver receiver = new ParkingReceiver();
        // One parking with two times an hour apart (3_600_000 ms) and a nonzero location.
        latest = new Object[]{"PARKING", PARKED_AT, PARKED_AT + 3_600_000L, 37.5, 127.25};

        receiver.handleDrivingEvent(app);
        // 191156 is the notification id the suggestion is looked up by.
        assertNotNull(notifications.getNotification(191156));

        // The same parking reported again is not suggested a second time.
        app.getSystemService(NotificationManager.class).cancelAll();
        // All notifications were cancelled just before, so a count of zero shows this second call
        // posted nothing for the same event.
        receiver.handleDrivingEvent(app);
        assertEquals(0, notifications.size());

        // A later parking is suggested; driving off withdraws it.
        latest = new Object[]{"PARKING", PARKED_AT + 7_200_000L, PARKED_AT + 10_800_000L, 37.5, 127.25};
        // Two hours later (7_200_000 ms) with different times, so this counts as a new parking and
        // is posted.
        receiver.handleDrivingEvent(app);
        assertNotNull(notifications.getNotification(191156));
        latest = new Object[]{"DRIVING", PARKED_AT + 7_300_000L, PARKED_AT + 10_800_000L, 0.0, 0.0};
        // A DRIVING row following the parking must remove the posted suggestion, bringing the
        // count back to zero.
        receiver.handleDrivingEvent(app);
        assertEquals(0, notifications.size());
    }

    @Test
    public void aParkingWithoutALocationFixIsNotSuggested() {
        // Coordinates of 0.0, 0.0 are the missing location fix the test name describes; the times
        // alone do not get a suggestion posted.
        latest = new Object[]{"PARKING", PARKED_AT, PARKED_AT + 3_600_000L, 0.0, 0.0};

        new ParkingReceiver().handleDrivingEvent(app);

        assertEquals(0, notifications.size());
    }

    /**
     * The context engine's change notice, as the receiver gets it (the host registers manifest receivers
     * by action alone, so it is handed to the receiver). The engine's status is read once a process: this
     * test loads it afresh.
     */
    @Test
    @Config(instrumentedPackages = "com.samsung.android.bixby.agent.common.context")
    public void aParkingIsSuggestedWhenTheContextEngineIsOnAndOnlyWithPersonalizationAllowed() {
        // The loop variable app hides the field, so the package manager is reached through
        // this.app. Both packages are installed with the same version code so the receiver's
        // package checks find them installed.
        for (String app : new String[] {"com.samsung.android.rubin.app", "com.samsung.android.app.reminder"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            info.setLongVersionCode(1_060_000_000L);
            shadowOf(this.app.getPackageManager()).installPackage(info);
        }
        // The state provider is registered at the authority of RunestoneStateContract.STATE_URI,
        // where the state call is sent.
        Robolectric.setupContentProvider(ContextEngineState.class, RunestoneStateContract.STATE_URI.getAuthority());
        // The cached provision value matches the service id given to both permission updates
        // below.
        ProvisionDataManager.setCachedProvisionValue("service-1");
        latest = new Object[]{"PARKING", PARKED_AT, PARKED_AT + 3_600_000L, 37.51, 127.02};
        // The provider-changed intent carries the driving-event URI as its data, as the receiver
        // is handed it.
        Intent changed = new Intent(Intent.ACTION_PROVIDER_CHANGED,
                Uri.parse("content://com.samsung.android.rubin.context.drivingevent/driving_event"));

        // With the permission denied nothing is posted, though the event and the engine state
        // would otherwise qualify.
        PrefPermissionUtils.updateSystemPermission(0x0067, "service-1", "DENIED");
        new ParkingReceiver().onReceive(app, changed);
        assertEquals(0, notifications.size());

        PrefPermissionUtils.updateSystemPermission(0x0067, "service-1", "ALLOWED");
        // The same intent, now with the permission allowed, posts the suggestion.
        new ParkingReceiver().onReceive(app, changed);
        assertNotNull(notifications.getNotification(191156));
    }
}

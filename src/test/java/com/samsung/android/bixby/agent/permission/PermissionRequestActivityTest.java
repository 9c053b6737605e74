/*
 * Exercises the permission screen from two entry points: the overlay check in PermissionHelper,
 * and a capsule's request for runtime permissions. The overlay check starts the screen when the
 * permission is missing. Results go back to the requester as local broadcasts carrying
 * EXTRA_RESULT, which the tests collect in arrival order. request() opens the screen from the
 * intent the helper launched, and answer() plays the system's reply to it. After a refusal, a new
 * request shows a dialog that lists the missing permission groups and has a button leading to the
 * app's settings.
 */
package com.samsung.android.bixby.agent.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.common.ContextHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestActivityTest {

    @Test
    public void missingOverlayPermissionLeadsToItsSettingsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);

        // The check reports false here and, as a side effect, launches the request screen, whose
        // intent is read next.
        assertFalse(PermissionHelper.hasCapsulePermissions(app));
        Intent request = shadowOf(app).getNextStartedActivity();
        assertNotNull(request);
        assertEquals(PermissionRequestActivity.class.getName(), request.getComponent().getClassName());

        // setup() drives the activity through create, start and resume, after which its dialog is
        // showing.
        PermissionRequestActivity activity = Robolectric.buildActivity(PermissionRequestActivity.class, request).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work posted by the click run before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(app).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings intent names this app through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /** A capsule's request for its permissions, as the core service makes it; the screen it starts. */
    private static PermissionRequestActivity request(Application app, String permission) {
        // Reads the next started activity, so the caller must have consumed any earlier ones or
        // this would pick up a stale intent.
        PermissionHelper.requestCapsulePermissions(app, List.of(permission));
        return Robolectric.buildActivity(PermissionRequestActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The system's answer to the screen's request, all of it granted or all denied. */
    private static void answer(PermissionRequestActivity activity, boolean granted) {
        // Takes the permissions from the screen's own last request, so the reply matches exactly
        // what was asked.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Granting in the shadow as well keeps later permission checks in step with the reply;
            // a denial leaves the shadow untouched.
            shadowOf(activity.getApplication()).grantPermissions(asked);
        }
        // Passes back the request code the screen itself used.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, results);
        // LocalBroadcastManager delivers through a main-looper handler, so idling here lets the
        // result broadcast reach the receiver before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCapsulesRequestReportsAGrantAndOnceRefusedShowsItsPermissionsInAList() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        List<String> reported = new ArrayList<>();
        // The receiver appends each reported result, so the list records the order of the answers.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reported.add(intent.getStringExtra(PermissionHelper.EXTRA_RESULT));
            }
        }, new IntentFilter(PermissionHelper.ACTION_PERMISSION_REQUEST_RESULT));

        // One grant and then one denial, each on a fresh screen, are expected to produce two
        // reports in that order.
        answer(request(app, Manifest.permission.READ_CONTACTS), true);
        answer(request(app, Manifest.permission.READ_CALENDAR), false);
        assertEquals(List.of(PermissionHelper.EXTRA_RESULT_GRANTED, PermissionHelper.EXTRA_RESULT_DENIED), reported);

        // Asked again after the refusal, the screen lists what is missing and leads to the settings.
        request(app, Manifest.permission.READ_CALENDAR);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(ViewIds.permissionList);
        // Only the calendar permission was asked for and refused, so the list holds exactly one
        // row.
        assertEquals(1, list.getAdapter().getCount());
        // The row shows the permission group's label string, not the raw permission name.
        TextView name = list.getAdapter().getView(0, null, list).findViewById(ViewIds.permission_name);
        assertEquals(app.getString(StringResourceIds.permission_group_calendar), name.getText().toString());
        // Clears earlier started activities, so the next read returns the one that the button
        // starts.
        shadowOf(app).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void aCapsulesRequestWhoseDialogIsInterruptedIsReportedDenied() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        List<String> reported = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reported.add(intent.getStringExtra(PermissionHelper.EXTRA_RESULT));
            }
        }, new IntentFilter(PermissionHelper.ACTION_PERMISSION_REQUEST_RESULT));

        // An interrupted dialog comes back from the system with empty arrays.
        PermissionRequestActivity activity = request(app, Manifest.permission.READ_CONTACTS);
        // Empty permission and result arrays, sent with the screen's own request code.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();

        // An empty answer is expected to count as a denial, reported exactly once.
        assertEquals(List.of(PermissionHelper.EXTRA_RESULT_DENIED), reported);
    }
}

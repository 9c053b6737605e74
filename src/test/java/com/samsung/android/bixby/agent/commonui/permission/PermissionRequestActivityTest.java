/*
 * Drives PermissionRequestActivity, which takes a list of permissions in an extra, requests them,
 * and reports the outcome on a local broadcast. Each test registers a collector for that
 * broadcast, builds the activity, and answers by calling onRequestPermissionsResult directly. It
 * then idles the main looper so the broadcast is delivered. The cases are a mixed answer split
 * into granted and denied lists, a missing list reported as fail, and an empty list reported as
 * already_done. The last case is a recreation while the dialog is up that neither asks again nor
 * loses the answer.
 */
package com.samsung.android.bixby.agent.commonui.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestActivityTest {

    /**
     * Registers a receiver for the result action on the application's LocalBroadcastManager and
     * returns the list it fills. A test can then read the results in the order they were sent.
     */
    private static List<Intent> results(Application app) {
        List<Intent> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter("com.samsung.android.bixby.agent.commonui.action.PERMISSION_REQUEST_RESULT"));
        return results;
    }

    @Test
    public void dialogOutcomeIsBroadcastAsGrantedAndDeniedLists() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> results = results(app);
        String[] asked = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS};
        Intent start = new Intent(app, PermissionRequestActivity.class)
                .putStringArrayListExtra(PermissionRequestActivity.EXTRA_PERMISSION_LIST, new ArrayList<>(Arrays.asList(asked)));

        PermissionRequestActivity activity = Robolectric.buildActivity(PermissionRequestActivity.class, start).setup().get();
        // During setup the activity asked for exactly the listed permissions, in the listed order.
        assertArrayEquals(asked, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The answer reuses the request code the activity recorded, with the grant results paired
        // index by index with the two permissions.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Local broadcasts are delivered through the main looper, so it must be idled before the
        // results are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // There is one broadcast only: RECORD_AUDIO granted and READ_CONTACTS denied are split
        // into two lists under a success result.
        assertEquals(1, results.size());
        assertEquals("success", results.get(0).getStringExtra("request_result"));
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), results.get(0).getStringArrayListExtra("granted_list"));
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), results.get(0).getStringArrayListExtra("denied_list"));
    }

    @Test
    public void missingListFailsAndEmptyListIsAlreadyDone() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> results = results(app);

        // The first activity gets no list extra at all and the second gets an empty list. Both are
        // built before a single idle, so their results arrive in build order: fail first, then
        // already_done.
        Robolectric.buildActivity(PermissionRequestActivity.class, new Intent(app, PermissionRequestActivity.class)).setup();
        Robolectric.buildActivity(PermissionRequestActivity.class, new Intent(app, PermissionRequestActivity.class)
                .putStringArrayListExtra(PermissionRequestActivity.EXTRA_PERMISSION_LIST, new ArrayList<>())).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fail", results.get(0).getStringExtra("request_result"));
        assertEquals("already_done", results.get(1).getStringExtra("request_result"));
    }

    @Test
    public void rotatingWhileTheDialogIsUpKeepsTheOneRequestAndReportsItsAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> results = results(app);
        String[] asked = {Manifest.permission.RECORD_AUDIO};
        Intent start = new Intent(app, PermissionRequestActivity.class)
                .putStringArrayListExtra(PermissionRequestActivity.EXTRA_PERMISSION_LIST, new ArrayList<>(Arrays.asList(asked)));

        ActivityController<PermissionRequestActivity> controller =
                Robolectric.buildActivity(PermissionRequestActivity.class, start).setup();
        // The request code is kept from the first instance because the recreated instance is
        // answered with it.
        int requestCode = shadowOf(controller.get()).getLastRequestedPermission().requestCode;
        PermissionRequestActivity rotated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        // A null last request on the recreated instance shows it did not request the permissions
        // again after the restart.
        assertNull(shadowOf(rotated).getLastRequestedPermission());
        rotated.onRequestPermissionsResult(requestCode, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // The answer sent to the new instance still yields exactly one result broadcast, carrying
        // the granted permission.
        assertEquals(1, results.size());
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), results.get(0).getStringArrayListExtra("granted_list"));
        assertTrue(rotated.isFinishing());
    }
}

/*
 * Checks how PermissionActivity handles the permission names passed in its
 * PermissionActivity_permission_names extra. After create it requests only those not yet granted,
 * and it finishes once onRequestPermissionsResult delivers an answer for its request code.
 */
package com.samsung.android.bixby.agent.mainui.capsulelike.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void onlyThePermissionsNotYetGrantedAreAskedFor() {
        Application app = RuntimeEnvironment.getApplication();
        // RECORD_AUDIO is granted up front, so of the two names passed below only READ_CONTACTS
        // still needs asking.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // Only create runs, so the assertion sees the request the screen made while it was being
        // created.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class,
                new Intent(app, PermissionActivity.class).putExtra("PermissionActivity_permission_names",
                        new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS})).create().get();

        // getLastRequestedPermission reads what the activity passed to requestPermissions; an
        // array holding READ_CONTACTS alone shows that the granted name was left out.
        assertArrayEquals(new String[] {Manifest.permission.READ_CONTACTS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void theScreenClosesOnceThePermissionDialogIsAnswered() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class,
                new Intent(app, PermissionActivity.class).putExtra("PermissionActivity_permission_names",
                        new String[] {Manifest.permission.CALL_PHONE})).create().get();

        // The system's permission dialog answers the request the screen made.
        activity.onRequestPermissionsResult(PermissionActivity.PERMISSION_REQUEST_CODE,
                new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_GRANTED});

        // The screen finishes as soon as the answer for its own request code arrives, with no
        // further step needed.
        assertTrue(activity.isFinishing());
    }
}

/*
 * Runs a short-lived activity that asks the user for runtime permissions and closes once nothing
 * is left to ask or the answer arrives. A caller passes permission names to the static launcher,
 * which stores them in an intent extra. onCreate reads that extra, drops the permissions already
 * granted and hands the rest to the platform request. onRequestPermissionsResult then finishes the
 * screen when the matching request code comes back. The grant results themselves are not inspected
 * or passed back here.
 */
package com.samsung.android.bixby.agent.mainui.capsulelike.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Optional;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import com.samsung.android.bixby.agent.mainui.base.BaseActivity;

public class PermissionActivity extends BaseActivity {
    /**
     * Request code sent with requestPermissions and checked in onRequestPermissionsResult, so both
     * sides must use this same value.
     */
    public static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * Starts this screen in a new task to request the given permissions; those already granted are
     * skipped in onCreate.
     */
    public static void launchForPermission(Context context, String... permissionNames) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("PermissionActivity_permission_names", permissionNames);
        // Lets the launch work from a context that is not an activity, such as an application or
        // service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LogModule.MainUi.info("PermissionActivity", "onCreate()");
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // A missing extra becomes an empty array, so having no extra and having no names both end
        // in the finish below.
        String[] it = Optional.ofNullable(intent.getStringArrayExtra("PermissionActivity_permission_names"))
                .orElseGet(() -> new String[0]);
        if (it.length == 0) {
            finish();
            return;
        }
        // Example: if camera and microphone are asked for and camera is already granted, only
        // microphone is requested; if all are granted, the screen closes without showing a dialog.
        String[] toBeRequestedPermissions = Arrays.stream(it)
                .filter(permission -> checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                .toArray(String[]::new);
        if (toBeRequestedPermissions.length == 0) {
            finish();
        } else {
            LogModule.MainUi.info("PermissionActivity", "requestPermission");
            requestPermissions(toBeRequestedPermissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogModule.MainUi.info("PermissionActivity", "onActivityResult()");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogModule.MainUi.info("PermissionActivity", "onRequestPermissionsResult()");
        if (requestCode == PERMISSION_REQUEST_CODE) {
            finish();
        }
    }
}

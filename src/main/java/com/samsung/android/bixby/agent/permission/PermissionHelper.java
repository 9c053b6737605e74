/*
 * Checks whether the overlay, usage-access, microphone and, for punch-in, Bluetooth permissions
 * are held, and for the first one missing launches PermissionRequestActivity with an intent extra
 * whose key tells that activity which kind of prompt to show. The has* methods chain the checks
 * with &&, so the checks run in a fixed order and stop at the first failure. Each failing check
 * launches its own request as a side effect and, when DeviceInfoUtils.isBloom2Folded() is true,
 * also shows an edge case. The package-private constants are the contract shared with the
 * activity.
 */
package com.samsung.android.bixby.agent.permission;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;

import java.util.Collections;
import java.util.List;

public class PermissionHelper {

    /**
     * Request permissions for the Bixby capsule
     * 
     * @param context Context
     * @param permissions List&lt;String&gt; Permissions for req.
     */
    public static void requestCapsulePermissions(Context context, List<String> permissions) {
        // The list is turned into a String[] because the activity reads these extras with
        // getStringArrayExtra; the capsule key makes it show a grouped list dialog.
        LaunchUtils.startActivity(context, new Intent(context, PermissionRequestActivity.class)
                .putExtra(KEY_PERMISSIONS_FOR_CAPSULE, permissions.toArray(new String[0])));
    }

    /**
     * The plain KEY_PERMISSIONS key is read by the activity as a single runtime permission
     * request; the mic and Bluetooth checks each pass a one-item list here.
     */
    private static void requestPermissions(Context context, List<String> permissions) {
        LaunchUtils.startActivity(context, new Intent(context, PermissionRequestActivity.class)
                .putExtra(KEY_PERMISSIONS, permissions.toArray(new String[0])));
    }

    /**
     * Request permissions for Punch In
     * 
     * @param context Context
     * @param permissions List&lt;String&gt;
     */
    public static void requestPunchInPermissions(Context context, List<String> permissions) {
        LaunchUtils.startActivity(context, new Intent(context, PermissionRequestActivity.class)
                .putExtra(KEY_PERMISSIONS_FOR_PUNCH_IN, permissions.toArray(new String[0])));
    }

    /**
     * Check permissions which are needed to run capsule
     * 
     * @param context Context
     * @return true if granted
     */
    public static boolean hasCapsulePermissions(Context context) {
        // Calling this can launch a request. For example, with overlay granted but usage access
        // denied, the usage-access dialog opens and false is returned without the mic being
        // checked.
        return (checkOverlayPermission(context) && checkUsageStatsPermission(context) && checkMicPermission(context));
    }

    /**
     * The one-element array carries PERMISSION_APPEAR_ON_TOP or PERMISSION_USAGE_ACCESS, which the
     * activity maps to a settings screen instead of a runtime prompt.
     */
    private static void requestSpecialPermission(Context context, String permission) {
        LaunchUtils.startActivity(context, new Intent(context, PermissionRequestActivity.class)
                .putExtra(KEY_SPECIAL_PERMISSIONS, new String[] { permission }));
    }

    public static boolean hasPunchInPermissions(Context context) {
        // Bluetooth is checked before the mic; only the first failing check in this chain gets
        // requested on a given call.
        return (checkOverlayPermission(context) && checkUsageStatsPermission(context) &&
                checkBluetoothPermission(context) && checkMicPermission(context));
    }

    private static boolean checkMicPermission(Context context) {
        // The result reflects the state at call time, so a grant made in the launched prompt is
        // only seen on a later call.
        boolean permitted = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED;
        if (!permitted) {
            requestPermissions(context, Collections.singletonList(Manifest.permission.RECORD_AUDIO));
            if (DeviceInfoUtils.isBloom2Folded()) {
                // Each check passes its own index to getFoldedPermissionEdgeCase: overlay 0, usage
                // 1, Bluetooth 2, mic 3.
                EdgeCaseChecker.showEdgeCase(context, EdgeCaseChecker.getFoldedPermissionEdgeCase(3));
            }
        }
        return permitted;
    }

    private static boolean checkBluetoothPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // No runtime permission for lower than Android 12
            return true;
        }

        boolean permitted = context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == android.content.pm.PackageManager.PERMISSION_GRANTED;
        if (!permitted) {
            requestPermissions(context, Collections.singletonList(Manifest.permission.BLUETOOTH_CONNECT));
            if (DeviceInfoUtils.isBloom2Folded()) {
                EdgeCaseChecker.showEdgeCase(context, EdgeCaseChecker.getFoldedPermissionEdgeCase(2));
            }
        }
        return permitted;
    }

    private static boolean checkOverlayPermission(Context context) {
        // The overlay grant is a special permission, so a missing grant is requested through a
        // settings dialog rather than a runtime prompt.
        boolean permitted = Settings.canDrawOverlays(context);
        if (!permitted) {
            requestSpecialPermission(context, PERMISSION_APPEAR_ON_TOP);
            if (DeviceInfoUtils.isBloom2Folded()) {
                EdgeCaseChecker.showEdgeCase(context, EdgeCaseChecker.getFoldedPermissionEdgeCase(0));
            }
        }
        return permitted;
    }

    private static boolean checkUsageStatsPermission(Context context) {
        boolean permitted;
        // In the default mode the PACKAGE_USAGE_STATS permission decides
        int op = ((AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
        if (op == AppOpsManager.MODE_DEFAULT) {
            permitted = context.checkSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) == android.content.pm.PackageManager.PERMISSION_GRANTED;
        } else {
            // Any explicit mode other than MODE_ALLOWED, such as MODE_IGNORED or MODE_ERRORED,
            // counts as not granted.
            permitted = (op == AppOpsManager.MODE_ALLOWED);
        }

        if (!permitted) {
            requestSpecialPermission(context, PERMISSION_USAGE_ACCESS);
            if (DeviceInfoUtils.isBloom2Folded()) {
                EdgeCaseChecker.showEdgeCase(context, EdgeCaseChecker.getFoldedPermissionEdgeCase(1));
            }
        }

        return permitted;
    }

    /**
     * Pairs a permission list with a label; the constructor stores the caller's list reference, so
     * later changes to that list show through getPermissions.
     */
    public static class PermissionRequest {
        private final List<String> permissions;
        private final String label;

        public PermissionRequest(List<String> permissions, String label) {
            this.permissions = permissions;
            this.label = label;
        }

        public List<String> getPermissions() {
            return permissions;
        }
    };

    /**
     * Extra keys read by PermissionRequestActivity.onCreate, which tries the special key first,
     * then the capsule or plain key, then the punch-in key.
     */
    static final String KEY_PERMISSIONS = "permissions";
    static final String KEY_PERMISSIONS_FOR_CAPSULE = "permissions_for_capsule";
    static final String KEY_PERMISSIONS_FOR_PUNCH_IN = "permissions_for_punch_in";
    static final String KEY_SPECIAL_PERMISSIONS = "special_permissions";

    static final String PERMISSION_APPEAR_ON_TOP = "appear_on_top";
    static final String PERMISSION_USAGE_ACCESS = "usage_stats";


    /**
     * The activity sends a local broadcast with this action after a capsule or punch-in request,
     * with EXTRA_RESULT set to EXTRA_RESULT_GRANTED or EXTRA_RESULT_DENIED.
     */
    static final String ACTION_PERMISSION_REQUEST_RESULT = "com.samsung.android.bixby.agent.coreservice.action.PERMISSION_REQUEST_RESULT";
    static final String EXTRA_RESULT = "request_result";
    static final String EXTRA_RESULT_GRANTED = "granted";
    static final String EXTRA_RESULT_DENIED = "denied";

    /**
     * Request code for the pending intent that opens a settings screen once the keyguard is
     * unlocked.
     */
    static final int REQUEST_CODE_SYSTEM_SETTINGS = 6079;

}

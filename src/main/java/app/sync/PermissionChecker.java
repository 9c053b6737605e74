/*
 * Checks that the app holds each permission listed in requiredPermissions, which holds only
 * contact read access, and logs the ones that are missing. isAllPermissionsGranted is the public
 * entry point. When any check fails, it calls requestMissingPermissions, which checks the list
 * again and logs how many are missing without returning anything.
 */
package app.sync;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import app.device.SyncLogger;

import java.util.ArrayList;
import java.util.List;

public class PermissionChecker {
    /**
     * Adding a permission here brings it into both the all-granted check and the missing-count
     * log.
     */
    private static final String[] requiredPermissions =
            {
                    Manifest.permission.READ_CONTACTS
            };

    private static void requestMissingPermissions(Context context) {
        SyncLogger.debugInfo("PermissionUtil", "checkForPermissions");
        List<String> permissionsToRequestList = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (!isPermissionGranted(context, permission)) {
                permissionsToRequestList.add(permission);
                SyncLogger.debug("PermissionUtil", permission + " permission not granted");
            }
        }

        SyncLogger.debugInfo("PermissionUtil", "Request Permissions Size -> " + permissionsToRequestList.size());
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAllPermissionsGranted(Context context) {
        boolean allPermissionGranted = true;
        for (String permission : requiredPermissions) {
            boolean permissionGranted = isPermissionGranted(context, permission);
            // Because permissionGranted is computed before it is combined with the running result,
            // a denied permission early in the list does not stop later entries from being checked
            // and logged.
            allPermissionGranted = allPermissionGranted && permissionGranted;
            if (!permissionGranted) {
                SyncLogger.error("PermissionUtil", "[" + permission + "] not granted");
            }
        }

        SyncLogger.debug("PermissionUtil", "isAllPermissionGranted -> " + allPermissionGranted);
        if (!allPermissionGranted) {
            requestMissingPermissions(context);
        }
        return allPermissionGranted;
    }
}

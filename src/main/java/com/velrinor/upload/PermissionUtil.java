/*
 * Checks the runtime permissions in PERMISSIONS_PLM, which here is only READ_CONTACTS, and logs
 * any that are missing. Nothing here requests them from the user; validatePLMSync stops early when
 * isAllPermissionGranted returns false.
 */
package com.velrinor.upload;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;

public class PermissionUtil {
    private static final String TAG = "PermissionUtil";
    private static final String[] PERMISSIONS_PLM = {
            Manifest.permission.READ_CONTACTS
    };

    /**
     * Collects the ungranted permissions but only logs how many there are.
     */
    private static void checkForPermissions(Context mContext) {
        PlmLog.info(TAG, "checkForPermissions");
        ArrayList <String> requestPermissions = new ArrayList<>();

        for (String permission : PERMISSIONS_PLM) {
            boolean granted = checkPermission(mContext, permission);
            if (!granted) {
                requestPermissions.add(permission);
                PlmLog.debug(TAG, permission + " permission not granted");
            }
        }
        PlmLog.info(TAG, "Request Permissions Size -> " + requestPermissions.size());
    }

    private static boolean checkPermission(Context mContext, String permissionString) {
        // checkSelfPermission is the Context runtime-permission check, compared against
        // PERMISSION_GRANTED.
        boolean rtn = mContext.checkSelfPermission(permissionString) == PackageManager.PERMISSION_GRANTED;
        return rtn;
    }

    public static boolean isAllPermissionGranted(Context mContext) {
        boolean all_allowed = true;
        boolean allowed = false;
        // The loop does not stop at the first denial, so every missing permission gets its own log
        // line before the result is returned.
        for (String permission : PERMISSIONS_PLM) {
            allowed = checkPermission(mContext, permission);
            all_allowed = all_allowed && allowed;
            if (!allowed) {
                PlmLog.error(TAG, "[" + permission +"] not granted");
            }
        }
        PlmLog.debug(TAG, "isAllPermissionGranted -> " + all_allowed);

        if (!all_allowed) {
            checkForPermissions(mContext);
        }
        return all_allowed;
    }
}

/*
 * Shows the app's permission list and marks groups as optional according to the global setting
 * "bixby_pregranted_permissions", a semicolon-separated list. There are three groups, call log,
 * SMS and body sensors, and a group counts as missing when any of its permissions is absent from
 * that list. For a missing group the normal row is hidden and the optional row shown, and the
 * optional-permissions section appears if at least one group is missing. On API 31 and above a
 * nearby-permission row is shown as well.
 */
package com.samsung.android.bixby.settings.about;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

import kotlin.collections.ArraysKt;
import kotlin.text.Regex;

import java.util.List;

public final class PermissionActivity extends SettingsBaseActivity {
    private static final String[] callLogPermissions;
    private static final String[] smsPermissions;
    private static final String[] bodySensorsPermissions;
    public static final Companion Companion;

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_about_bixby_permission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleFromRes(StringResources.settings_about_bixby_permission_text);
        LogModule.Settings.info("PermissionActivity", "Android Version : " +  Build.VERSION.SDK_INT);
        if (NewApiWrapper.isAtLeastApi31()) {
            findViewById(ViewIds.nearby_permission).setVisibility(View.VISIBLE);
        }

        // Each group is checked separately, so a missing SMS group does not change the call-log or
        // body-sensor rows.
        boolean isCallLogPermissionMissing = hasMissingPermissions(ArraysKt.asList(callLogPermissions));
        updateCallLogVisibility(isCallLogPermissionMissing);

        boolean isSmsPermissionMissing = hasMissingPermissions(ArraysKt.asList(smsPermissions));
        updateSmsVisibility(isSmsPermissionMissing);

        boolean isBodySensorsMissing = hasMissingPermissions(ArraysKt.asList(bodySensorsPermissions));
        updateBodySensorsVisibility(isBodySensorsMissing);

        // The section stays in its layout visibility when every group is fully pre-granted or the
        // setting is empty.
        if (isCallLogPermissionMissing || isSmsPermissionMissing || isBodySensorsMissing) {
            findViewById(ViewIds.optional_permissions_layout).setVisibility(View.VISIBLE);
        }

    }

    private final void updateSmsVisibility(boolean isSmsPermissionMissing) {
        setOptionalPermissionVisibility(ViewIds.settings_about_permission_sms, ViewIds.settings_about_permission_sms_optional, isSmsPermissionMissing);
    }

    // True when the pre-granted list is set but lacks some of the given permissions
    private final boolean hasMissingPermissions(List<String> requiredPermissions) {
        // A null or empty setting returns false, so no group is treated as missing and the screen
        // keeps its default rows.
        String pregrantedPermissions = Settings.Global.getString(this.getContentResolver(), "bixby_pregranted_permissions");
        if (pregrantedPermissions != null && pregrantedPermissions.length() != 0) {
            // Regex.split with limit 0 does not cap the number of pieces, so "A;B" gives [A, B].
            // Against the call-log group [READ_CALL_LOG, WRITE_CALL_LOG], containsAll is false and
            // the method returns true. Entries must match exactly, because whitespace is not
            // trimmed.
            List<String> permitedList = (new Regex(";")).split(pregrantedPermissions, 0);
            return !permitedList.containsAll(requiredPermissions);
        } else {
            return false;
        }
    }

    private final void updateCallLogVisibility(boolean isCallLogPermissionMissing) {
        setOptionalPermissionVisibility(ViewIds.settings_about_permission_call_log, ViewIds.settings_about_permission_call_log_optional, isCallLogPermissionMissing);
    }

    private final void updateBodySensorsVisibility(boolean isBodySensorsMissing) {
        setOptionalPermissionVisibility(ViewIds.settings_about_permission_body_sensors, ViewIds.settings_about_permission_body_sensors_optional, isBodySensorsMissing);
    }

    /**
     * Only a true flag changes anything; with false both rows keep their layout visibility.
     */
    private final void setOptionalPermissionVisibility(int permissionId, int optionalPermissionId, boolean bodySensorsMissing) {
        if (bodySensorsMissing) {
            this.findViewById(permissionId).setVisibility(View.GONE);
            this.findViewById(optionalPermissionId).setVisibility(View.VISIBLE);
        }

    }

    static {
        Companion = new Companion();
        // Full Android permission names, matched exactly against the entries of the pre-granted
        // list.
        callLogPermissions = new String[]{"android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG"};
        smsPermissions = new String[]{"android.permission.SEND_SMS", "android.permission.READ_SMS", "android.permission.RECEIVE_SMS", "android.permission.RECEIVE_WAP_PUSH", "android.permission.RECEIVE_MMS"};
        bodySensorsPermissions = new String[]{"android.permission.BODY_SENSORS"};
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

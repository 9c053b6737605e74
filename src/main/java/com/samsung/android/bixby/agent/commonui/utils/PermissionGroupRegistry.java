/*
 * Holds a fixed, static lookup from each Android permission name to its group. Each group carries
 * a label string resource, an icon drawable resource and its member permissions. The map is filled
 * once in the static initializer and is only read afterwards, through isGroupedPermission and
 * getGroup. PermissionRequester uses a group to widen one denied permission into every permission
 * requested with it.
 */
package com.samsung.android.bixby.agent.commonui.utils;

import android.Manifest.permission;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.commonui.DrawableRes;
import com.samsung.android.bixby.agent.commonui.CommonUiStringIds;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PermissionGroupRegistry {

    /**
     * Every permission of a group maps to the same PermissionGroup instance, so collecting the
     * groups into a set yields one entry per group.
     */
    private static final Map<String, PermissionGroup> groupsByPermission = new HashMap<>();

    public static class PermissionGroup {
        private final int labelRes;
        private final int iconRes;
        private final List<String> permissions;

        public PermissionGroup(int labelRes, int iconRes, List<String> permissions) {
            this.labelRes = labelRes;
            this.iconRes = iconRes;
            this.permissions = permissions;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getLabelRes() {
            return labelRes;
        }

        /**
         * Returns the stored list itself; a change made through it is seen by every later lookup
         * of that group.
         */
        public List<String> getPermissions() {
            return permissions;
        }

    }

    static {
        registerGroup(CommonUiStringIds.permission_group_microphone, DrawableRes.permission_ic_mic_24,
                permission.RECORD_AUDIO);

        registerGroup(CommonUiStringIds.permission_group_calendar, DrawableRes.permission_ic_calendar_24,
                permission.READ_CALENDAR,
                permission.WRITE_CALENDAR);

        registerGroup(CommonUiStringIds.permission_group_call_logs, DrawableRes.permission_ic_call_logs_24,
                permission.READ_CALL_LOG,
                permission.WRITE_CALL_LOG);

        registerGroup(CommonUiStringIds.permission_group_camera, DrawableRes.permission_ic_camera_24,
                permission.CAMERA);

        registerGroup(CommonUiStringIds.permission_group_contacts, DrawableRes.permission_ic_contacts_24,
                permission.READ_CONTACTS,
                permission.WRITE_CONTACTS);

        registerGroup(CommonUiStringIds.permission_group_location, DrawableRes.permission_ic_location_24,
                permission.ACCESS_FINE_LOCATION,
                permission.ACCESS_COARSE_LOCATION,
                ApiCompatUtils.isAndroidQOrLater() ? permission.ACCESS_BACKGROUND_LOCATION : null);

        registerGroup(CommonUiStringIds.permission_group_sms, DrawableRes.permission_ic_messages_24,
                permission.SEND_SMS,
                permission.READ_SMS,
                permission.RECEIVE_SMS,
                permission.RECEIVE_MMS,
                permission.RECEIVE_WAP_PUSH);

        registerGroup(CommonUiStringIds.permission_group_phone, DrawableRes.permission_ic_phone_24,
                permission.CALL_PHONE,
                permission.READ_PHONE_STATE);

        registerGroup(CommonUiStringIds.permission_group_storage, DrawableRes.permission_ic_storage_24,
                permission.WRITE_EXTERNAL_STORAGE,
                permission.READ_EXTERNAL_STORAGE);

        registerGroup(CommonUiStringIds.permission_group_sensors, DrawableRes.permission_ic_sensors_24,
                permission.BODY_SENSORS);

        registerGroup(CommonUiStringIds.permission_group_nearby_devices, DrawableRes.permission_ic_nearby_devices_24,
                permission.BLUETOOTH_CONNECT,
                permission.BLUETOOTH_ADVERTISE,
                permission.BLUETOOTH_SCAN);
    }

    /**
     * Null and empty names are filtered out first, because TextUtils.isEmpty is true for both, and
     * only the remaining names become map keys. If a permission were registered in two groups, the
     * later call would overwrite the earlier mapping. A group whose names were all filtered out is
     * still built but can never be looked up.
     */
    private static void registerGroup(int labelRes, int iconRes, String... permissions) {
        List<String> permissionList = Arrays.stream(permissions)
                .filter(item -> !TextUtils.isEmpty(item))
                .collect(Collectors.toList());

        PermissionGroup group = new PermissionGroup(labelRes, iconRes, permissionList);
        for (String permissionName : permissionList) {
            groupsByPermission.put(permissionName, group);
        }
    }

    public static boolean isGroupedPermission(String permission) {
        // Returns false for any permission not registered in the static block above.
        return groupsByPermission.containsKey(permission);
    }

    public static PermissionGroup getGroup(String permission) {
        // Returns null for a permission that belongs to no group, so callers must skip null
        // results.
        return groupsByPermission.get(permission);
    }
}

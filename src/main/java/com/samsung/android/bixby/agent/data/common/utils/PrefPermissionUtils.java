/*
 * Keeps per-service system permission states as one JSON array of PermissionItem objects under a
 * single key in a private SharedPreferences file, next to a separate personalization string. Reads
 * load and parse the whole array, index it by service id, and scan the matching list for a
 * permission code. Writes load the array, change or append one entry, and serialize the full list
 * back. Parse failures are logged and read as an empty list.
 */
package com.samsung.android.bixby.agent.data.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.PermissionItem;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.SystemPermission;

import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PrefPermissionUtils {
    private static final String PREF_NAME = "market_system_capsule_permission";
    private static final String PREF_PERSONALIZATION_ON_OFF = "personalization";
    private static final String PREF_PERMISSION_COMMON = "device_system";

    private static Context getContext() {
        return NetUtils.getAppContext();
    }

    /**
     * Returns the permission list of the item whose service id equals packageName, or null when no
     * item matches. An empty or unreadable store gives a new empty list instead. Collectors.toMap
     * throws IllegalStateException if two stored items share a service id.
     */
    static List<SystemPermission> getSystemPermissions(String packageName) {
        List<PermissionItem> permissionItems = loadDeviceSystemPermissions();
        if (permissionItems == null || permissionItems.isEmpty()) {
            LogModule.Repository.debug("PrefPermissionUtils", "no system permission data");
            return new ArrayList<>();
        }

        Map<String, List<SystemPermission>> permissionMap = permissionItems.stream().collect(
                Collectors.toMap(
                        PermissionItem::getServiceId,
                        PermissionItem::getPermissions
                )
        );

        return permissionMap.get(packageName);
    }

    /**
     * Returns the state of the first permission whose code matches, or "" when the service or the
     * code is absent. Example: with item "a" holding code 5 in state "ALLOWED", ("a", 5) gives
     * "ALLOWED", while ("a", 6) and ("b", 5) both give "".
     */
    static String getPermissionState(String packageName, int permissionCode) {
        List<SystemPermission> permissions = getSystemPermissions(packageName);

        if (permissions == null || permissions.isEmpty()) {
            return "";
        }

        for (SystemPermission sp: permissions) {
            if (permissionCode == sp.getPermissionCode()) {
                LogModule.Repository.debug("PrefPermissionUtils", "get system permission code : " + permissionCode);
                return sp.getPermissionState();
            }
        }

        LogModule.Repository.debug("PrefPermissionUtils", "no system permission value");
        return "";
    }

    /**
     * Parses with a TypeToken so elements come back as PermissionItem rather than generic maps.
     * Only JsonSyntaxException is caught and turned into an empty list. Callers also check for
     * null, since Gson can return null when the input holds no value.
     */
    public static List<PermissionItem> loadDeviceSystemPermissions() {
        Gson serializer = new Gson();
        Type type = new TypeToken<List<PermissionItem>>() {}.getType();

        try {
            // A missing key reads as the empty default rather than null.
            String systemPermissionsString =
                    getPreferences().getString(PREF_PERMISSION_COMMON, "");

            return serializer.fromJson(systemPermissionsString, type);

        } catch (JsonSyntaxException e) {
            LogModule.Repository.errorWithThrowable("PrefPermissionUtils", "getPrefDeviceSystemPermission failed", e);
            return new ArrayList<>();
        }
    }

    // permission state stored for the current provisioned service id and permission code 0x0067
    public static String getCurrentPermissionState() {
        return PrefPermissionUtils.getPermissionState(ProvisionDataManager.getCachedProvisionValue(), 0x0067);
    }

    /**
     * Every method here reads and writes through this one private file, opened from the NetUtils
     * app context.
     */
    static SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key yields "".
     */
    static String getPersonalization() {
        return getPreferences().getString(PREF_PERSONALIZATION_ON_OFF, "");
    }

    /**
     * Only the presence of a non-empty value matters; the stored text itself is not inspected.
     */
    public static boolean hasPersonalization() {
        return !TextUtils.isEmpty(getPersonalization());
    }

    /**
     * True only when the current permission state was stored as "ALLOWED".
     */
    public static boolean isGranted() {
        return "ALLOWED".equals(getCurrentPermissionState());
    }

    /**
     * Mirrors isGranted. Any other stored value, or none, gives false, so a state can be neither
     * granted nor denied.
     */
    public static boolean isDenied() {
        return "DENIED".equals(getCurrentPermissionState());
    }

    /**
     * apply() updates the in-memory copy at once and writes the file in the background.
     */
    public static void clearPersonalization() {
        getPreferences().edit().remove(PREF_PERSONALIZATION_ON_OFF).apply();
    }

    /**
     * Works as load, modify, save: the whole list is rebuilt from storage and written back, so
     * each call rewrites the entries of every service, not just the one changed.
     */
    public static void updateSystemPermission(int permissionCode, String packageName, String value) {
        List<PermissionItem> permissionItems = updatePermissionList(permissionCode, packageName, value);
        saveDeviceSystemPermissions(permissionItems);
    }

    public static void saveDeviceSystemPermissions(List<PermissionItem> permissionItems) {
        Gson serializer = new Gson();
        Type type = new TypeToken<List<PermissionItem>>() {}.getType();

        // Serializes the full list, which replaces whatever array was stored under the key before.
        String permissionString = serializer.toJson(permissionItems, type);

        getPreferences().edit().putString(PREF_PERMISSION_COMMON, permissionString).apply();
    }

    /**
     * Sets value on the first entry with permissionCode and returns that same object, so the
     * change lands in the caller's list. If no entry matches, or the list is null or empty, it
     * returns a new SystemPermission(permissionCode, value) that the caller has to add itself.
     */
    static SystemPermission applyPermissionState(List<SystemPermission> permissions, int permissionCode, String value) {
        SystemPermission systemPermission = new SystemPermission(permissionCode, value);

        if (permissions == null || permissions.isEmpty()) {
            List<SystemPermission> systemPermissions = new ArrayList<>();
            systemPermissions.add(systemPermission);
            return systemPermission;
        }

        for (SystemPermission sp: permissions) {
            if (sp.getPermissionCode() == permissionCode) {
                LogModule.Repository.info("PrefPermissionUtils", "Set system permission item found");
                sp.setPermissionState(value);
                return sp;
            }
        }
        return systemPermission;
    }

    /**
     * With nothing stored, returns a fresh one-item list for packageName. Otherwise it changes the
     * loaded items in place and returns them. An unknown packageName gets a new item appended.
     */
    static List<PermissionItem> updatePermissionList(int permissionCode, String packageName, String value) {
        // This method does not save anything; updateSystemPermission persists the returned list.
        List<PermissionItem> permissionItems = loadDeviceSystemPermissions();

        if (permissionItems == null || permissionItems.isEmpty()){
            SystemPermission systemPermission = new SystemPermission(permissionCode, value);
            List<PermissionItem> permissionList = new ArrayList<>();

            PermissionItem itemToAdd = new PermissionItem(packageName, Collections.singletonList(systemPermission));
            permissionList.add(itemToAdd);

            return permissionList;
        }

        boolean found = false;
        // Only the first item with a matching service id is changed; the break stops the scan
        // there.
        for (PermissionItem item: permissionItems) {
            if (item.getServiceId().equals(packageName)) {
                LogModule.Repository.info("PrefPermissionUtils", "Update system permission item found");
                List<SystemPermission> permissions = item.getPermissions();
                SystemPermission applied = applyPermissionState(permissions, permissionCode, value);
                // A matched entry is already in the list, so contains is true and nothing is
                // added, while a fresh entry is appended. Example: if item "a" holds code 5,
                // updating code 6 appends a new entry, and updating code 5 only changes its state.
                if (permissions != null && !permissions.contains(applied)) {
                    permissions.add(applied);
                }
                found = true;
                break;
            }
        }

        if (!found) {
            SystemPermission systemPermission = new SystemPermission(permissionCode, value);
            // The entry list is a mutable ArrayList, so a later update to this item can append to
            // it.
            permissionItems.add(new PermissionItem(packageName, new ArrayList<>(Collections.singletonList(systemPermission))));
        }

        return permissionItems;
    }
}

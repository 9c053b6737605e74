/*
 * Defines each permission entry shown during onboarding: its section group, how its grant state is
 * checked, the permission strings it covers, and its icon, title and description resource ids.
 * Each constant's constructor runs once, when the enum is initialized. It trims the constant's
 * permission strings to those listed by PackageUtils.getRequestedPermissions(). For default-group
 * entries, it moves the entry to group 10 when a global setting of pregranted permissions lacks
 * any of them. isGranted and isRequestable then branch on the type code, so the group and the
 * trimmed list stay fixed for the life of the process.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.onboarding.ApplicationContextHolder;
import com.samsung.android.bixby.onboarding.DrawableResources;
import com.samsung.android.bixby.onboarding.StringResources;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Permissions which be covered by Onboarding
 */
public enum OnboardingPermission {
    /**
     * Constructor arguments are group, type code, permission strings, minimum SDK, icon, title,
     * then one or more description ids. The literal 0 group equals GROUP_DEFAULT, so the pregrant
     * check may move the entry to group 10.
     */
    MICROPHONE(0
            , OnboardingPermission.TYPE_NORMAL
            , new String[]{Manifest.permission.RECORD_AUDIO}
            , OnboardingPermission.MIN_SDK_NO_BOUNDARY
            , DrawableResources.onbaording_permission_microphone
            , StringResources.onbaording_permission_microphone
            , StringResources.onbaording_permission_microphone_description
    ),
    CALENDAR(0
            , OnboardingPermission.TYPE_NORMAL
            , new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}
            , OnboardingPermission.MIN_SDK_NO_BOUNDARY
            , DrawableResources.onbaording_permission_calendar
            , StringResources.onbaording_permission_calendar
            , StringResources.onbaording_permission_calendar_description
    ),
    CALL_LOGS(0
            , OnboardingPermission.TYPE_NORMAL
            , new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG}
            , OnboardingPermission.MIN_SDK_NO_BOUNDARY
            , DrawableResources.onbaording_permission_call_logs
            , StringResources.onbaording_permission_call_logs
            , StringResources.onbaording_permission_call_logs_description
    ),
    CAMERA(0
            , OnboardingPermission.TYPE_NORMAL
            , new String[]{Manifest.permission.CAMERA}
            , OnboardingPermission.MIN_SDK_NO_BOUNDARY
            , DrawableResources.onbaording_permission_camera
            , StringResources.onbaording_permission_camera
            , StringResources.onbaording_permission_camera_description
    ),
    CONTACTS(0
            , OnboardingPermission.TYPE_NORMAL
            , new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}
            , OnboardingPermission.MIN_SDK_NO_BOUNDARY
            , DrawableResources.onbaording_permission_contacts
            , StringResources.onbaording_permission_contacts
            , StringResources.onbaording_permission_contacts_description
    ),
    /**
     * All three location strings must be granted, among those kept in the trimmed list, for
     * isGranted to return true. The second description id becomes an extra element of
     * getDescriptions().
     */
    LOCATION(0
            , OnboardingPermission.TYPE_NORMAL
            , new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.ACCESS_BACKGROUND_LOCATION
            }
            , OnboardingPermission.MIN_SDK_NO_BOUNDARY
            , DrawableResources.onbaording_permission_location
            , StringResources.onbaording_permission_location
            , StringResources.onbaording_permission_location_description
            , StringResources.onbaording_permission_location_description_02
    ),
    SMS(0
            , OnboardingPermission.TYPE_NORMAL
            , new String[]{Manifest.permission.SEND_SMS
                    , Manifest.permission.READ_SMS
                    , Manifest.permission.RECEIVE_SMS
                    , Manifest.permission.RECEIVE_WAP_PUSH
                    , Manifest.permission.RECEIVE_MMS
            }
            , OnboardingPermission.MIN_SDK_NO_BOUNDARY
            , DrawableResources.onbaording_permission_sms
            , StringResources.onbaording_permission_sms
            , StringResources.onbaording_permission_sms_description_01
            , StringResources.onbaording_permission_sms_description_02
    ),
    PHONE(0
            , OnboardingPermission.TYPE_NORMAL
            , new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE}
            , OnboardingPermission.MIN_SDK_NO_BOUNDARY
            , DrawableResources.onbaording_permission_phone
            , StringResources.onbaording_permission_phone
            , StringResources.onbaording_permission_phone_description
    ),
    STORAGE(0
            , OnboardingPermission.TYPE_NORMAL
            , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
            , OnboardingPermission.MIN_SDK_NO_BOUNDARY
            , DrawableResources.onbaording_permission_storage
            , StringResources.onbaording_permission_storage
            , StringResources.onbaording_permission_storage_description
    ),
    BODY_SENSOR(0
            , OnboardingPermission.TYPE_NORMAL
            , new String[]{Manifest.permission.BODY_SENSORS}
            , OnboardingPermission.MIN_SDK_NO_BOUNDARY
            , DrawableResources.onbaording_permission_body_sensor
            , StringResources.onbaording_permission_body_sensor
            , StringResources.onbaording_permission_body_sensor_description
    ),
    /**
     * Only constant with a real SDK bound. Below S the requested list stays null, so isGranted and
     * isRequestable both return false and the group stays 0.
     */
    BLUETOOTH(0
            , OnboardingPermission.TYPE_NORMAL
            , new String[]{Manifest.permission.BLUETOOTH_ADVERTISE
                    , Manifest.permission.BLUETOOTH_CONNECT
                    , Manifest.permission.BLUETOOTH_SCAN}
            , Build.VERSION_CODES.S
            , DrawableResources.onboarding_permission_bluetooth
            , StringResources.onbaording_permission_bluetooth
            , StringResources.onbaording_permission_bluetooth_description
    ),
    /**
     * Special-access entries carry no icon (INVALID_RES). Because their group is 100 and not
     * GROUP_DEFAULT, the constructor skips the pregrant check for them.
     */
    APPEAR_ON_TOP(OnboardingPermission.GROUP_SPECIAL_ACCESS
            , OnboardingPermission.TYPE_OVERLAY
            , new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW}
            , OnboardingPermission.MIN_SDK_NO_BOUNDARY
            , OnboardingPermission.INVALID_RES
            , StringResources.onbaording_permission_appear_on_top
            , StringResources.onbaording_permission_appear_on_top_description
    ),
    /**
     * The single empty string only gives the filter something to test. For this type, isGranted
     * and isRequestable return true whatever the list holds.
     */
    ACCESSIBILITY(OnboardingPermission.GROUP_SPECIAL_ACCESS
            , OnboardingPermission.TYPE_ACCESSIBILITY
            , new String[]{""}
            , OnboardingPermission.MIN_SDK_NO_BOUNDARY
            , OnboardingPermission.INVALID_RES
            , StringResources.onbaording_permission_accessibility
            , StringResources.onbaording_permission_accessibility_description
    ),
    USAGE_DATA_ACCESS(OnboardingPermission.GROUP_SPECIAL_ACCESS
            , OnboardingPermission.TYPE_USAGE_STATS
            , new String[]{Manifest.permission.PACKAGE_USAGE_STATS}
            , OnboardingPermission.MIN_SDK_NO_BOUNDARY
            , OnboardingPermission.INVALID_RES
            , StringResources.onbaording_permission_usage_data_access
            , StringResources.onbaording_permission_usage_data_access_description
    );

    /**
     * Type codes select the branch taken in isGranted and isRequestable; any value outside them
     * falls to the default branches, which return true.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_OVERLAY = 1;
    private static final int TYPE_ACCESSIBILITY = 2;
    private static final int TYPE_USAGE_STATS = 3;

    /**
     * -1 is below every SDK_INT, so the constructor's SDK check always passes for these entries.
     * INVALID_RES marks an entry with no icon.
     */
    private static final int MIN_SDK_NO_BOUNDARY = -1;
    private static final int INVALID_RES = -1;
    private static final int GROUP_DEFAULT = 0; // included on main permission group
    private static final int GROUP_SPECIAL_ACCESS = 100; // included on special permission group

    private final int mTitle;
    private final int[] mDescriptions;
    private final int mIcon;
    private final int mGroup;
    private final int mType;
    /**
     * Not final: it stays null when the device SDK is below the entry's minimum, and callers treat
     * null like an empty list.
     */
    private List<String> mRequestedPermissions;

    OnboardingPermission(int group, int type, String[] permissions, int minSdk, int icon, int title,
                         int... descriptions) {
        this.mType = type;
        this.mIcon = icon;
        this.mTitle = title;
        this.mDescriptions = descriptions;

        // Example: BLUETOOTH on an SDK below S skips this block, leaving mRequestedPermissions
        // null.
        if (Build.VERSION.SDK_INT >= minSdk) {
            String[] requestablePermissions = PackageUtils.getRequestedPermissions();
            // Keeps a permission only if it appears in the array from
            // PackageUtils.getRequestedPermissions(). A null array keeps every string, and an
            // empty array leaves an empty list.
            this.mRequestedPermissions = Arrays.stream(permissions)
                    .filter(permission ->
                            requestablePermissions == null || Arrays.asList(requestablePermissions).contains(permission))
                    .collect(Collectors.toList());
        }

        // Must run after mRequestedPermissions is set, because isPregrantMissing reads it.
        // Example: CAMERA has group 0, and if the setting lists only RECORD_AUDIO, its list
        // [CAMERA] is not fully contained, so the group becomes 10. With no setting, it stays 0.
        this.mGroup = (group != GROUP_DEFAULT || !isPregrantMissing())
                ? group
                : 10;
    }

    /**
     * Returns true only when a non-empty pregranted list exists and lacks at least one requested
     * permission. A null or empty requested list, a missing application context, or an empty
     * setting all count as nothing missing.
     */
    private boolean isPregrantMissing() {
        if (mRequestedPermissions == null || mRequestedPermissions.isEmpty()) {
            return false;
        }

        Context context = ApplicationContextHolder.getAppContext();
        if (context == null) {
            return false;
        }

        // The global setting holds permission names separated by semicolons. Entries are matched
        // as exact strings, with no trimming of spaces.
        String pregrantedStr = Settings.Global.getString(context.getContentResolver(), "bixby_pregranted_permissions");
        if (TextUtils.isEmpty(pregrantedStr)) {
            return false;
        }

        List<String> pregrantedPermissions = Arrays.asList(pregrantedStr.split(";"));
        return !pregrantedPermissions.containsAll(mRequestedPermissions);
    }

    public int[] getDescriptions() {
        return mDescriptions;
    }

    public int getGroup() {
        return mGroup;
    }

    public int getIcon() {
        return mIcon;
    }

    public int getTitle() {
        return mTitle;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * The result is read live each call, unlike the group, which was fixed at initialization.
     */
    public boolean isGranted(final Context context) {
        switch (mType) {
            case TYPE_NORMAL: {
                // Every kept permission must be granted. A null or empty list returns false rather
                // than the vacuous true of allMatch.
                if (mRequestedPermissions != null && !mRequestedPermissions.isEmpty()) {
                    return mRequestedPermissions.stream()
                            .allMatch(permission -> context.checkSelfPermission(permission)
                                    == PackageManager.PERMISSION_GRANTED);
                }

                return false;
            }
            case TYPE_OVERLAY:
                return Settings.canDrawOverlays(context);
            case TYPE_ACCESSIBILITY:
                return true;
            case TYPE_USAGE_STATS:
                return PackageUtils.hasUsageStatsPermission();
            default:
                return true;
        }
    }

    /**
     * For normal, overlay and usage-stats types, the entry is requestable only if at least one of
     * its strings survived the constructor's filter and SDK check. Accessibility and unknown types
     * are always requestable.
     */
    public boolean isRequestable() {
        switch (mType) {
            case TYPE_NORMAL:
            case TYPE_OVERLAY:
            case TYPE_USAGE_STATS:
                return (mRequestedPermissions != null && !mRequestedPermissions.isEmpty());
            case TYPE_ACCESSIBILITY:
            default:
                return true;
        }
    }
}

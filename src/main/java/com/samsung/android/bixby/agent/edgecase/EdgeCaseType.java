/*
 * Lists each blocking condition as an enum constant with a display type, an optional string
 * resource, analytics ids, an optional broadcast action and an optional error code.
 * EdgeCaseChecker chooses a constant and branches on getDisplayType. getMessage builds the
 * user-facing text in the device locale for toast cases, and from the context's own resources
 * otherwise. Each constant keeps mutable state: setResStringId replaces its resource, and
 * getMessage recomputes mCustomDimen, so callers read getCustomDimen after getMessage.
 */
package com.samsung.android.bixby.agent.edgecase;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.res.Configuration;
import android.os.Build;
import android.os.UserHandle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum EdgeCaseType {

    /**
     * The constructor arguments are display type, string resource id and analytics event id; a
     * resource id of -1 means getMessage returns null.
     */
    NO_EDGE_CASE(0, -1, null),
    ULTRA_POWERSAVING_MODE(0, StringResourceIds.edgecase_powersaving_mode, "2301"),
    EMERGENCY_MODE(0, StringResourceIds.edgecase_emergency_mode, "2302"),
    MEDIA_RECORDING(0, StringResourceIds.edgecase_media_recording, "2308", "Recording Audio"),
    DURING_CALL(0, StringResourceIds.edgecase_during_call, "2308", "During call"),
    DOMESTIC_OTA_START(0, StringResourceIds.edgecase_general, "2309"),
    DEX_MODE(0, StringResourceIds.edgecase_dex_mode, "2306"),
    /**
     * The resource is chosen once at class initialisation, from the SDK level at that time.
     */
    KIDS_MODE(0, (isAndroid9OrLater() ?
            StringResourceIds.edgecase_kidshome : StringResourceIds.edgecase_kidsmode), "2303"),
    SOUND_DETECT_MODE(0, StringResourceIds.edgecase_sounddetect, "2310"),
    /**
     * Display type 1 sends the message as a state event, and the error code is copied into
     * key_error_code of that bundle.
     */
    NO_NETWORK(1, StringResourceIds.error_message_network_error, null,
            ErrorCode.NO_NETWORK_EDGE_CASE.getErrorCode()),
    DRIVE_MODE(0, StringResourceIds.edgecase_is_drivemode, "2304"),
    GAME_NO_INTERRUPTION(3, -1, "2313"),
    MIRROR_LINK(0, StringResourceIds.edgecase_mirrorlink, "2305"),
    VIDEO_RECORDING(0, StringResourceIds.edgecase_videorecording, "2308", "Recording Video"),
    VIDEO_PLAYING(0, StringResourceIds.edgecase_videoplaying, "2315"),
    FORCED_LISTENING(0, -1, null),
    KIOSK_MODE(0, StringResourceIds.edgecase_kiosk, "2319"),
    APP_PINNED(0, StringResourceIds.edgecase_pinned, null),
    /**
     * Uses the broadcast-action constructor, so showEdgeCase sends this action and there is no
     * message text.
     */
    CAMERA_CONVERSATION(2, "com.samsung.android.bixby.agent.intent.action.ACTION_CAMERA_CONVERSATION_BIXBY_KEY"),
    GUEST_MODE(0, StringResourceIds.edgecase_guest, "2318"),
    DISABLED_BY_DIGITAL_WELL_BEING(3, -1, null),
    CANT_SEND_IN_THIS_APP_OR_PAGE(0, StringResourceIds.edgecase_cant_send_message_in_this_app_or_page, null),
    CANT_SEND_IN_THIS_INPUT_FIELD(0, StringResourceIds.edgecase_cant_send_message_in_this_input_field, null),
    AUTODATETIME_IS_OFF(0, StringResourceIds.edgecse_automatic_time_off, null),
    VIDEO_USE(0, StringResourceIds.edgecase_video_call, null),


    TNC_UPDATE(4, StringResourceIds.common_unlock_phone_tnc, null),
    MANDATORY_UPDATE(4, StringResourceIds.common_appupdate_mandatory_description, null),


    DICTATION_WHEN_DEX(0, StringResourceIds.dictation_is_not_avialiable_in_samsung_dex, "2306"),
    KEYGUARD_LOCKED_ON_DEX(0, -1, null),
    WAKEUP_MIC_ACCESS_DISABLED(3, -1, null),
    /**
     * Its resource id is filled in at runtime by EdgeCaseChecker.getFoldedPermissionEdgeCase.
     */
    FOLDED_PERMISSIONS_DENIED(3, -1, null, ErrorCode.PERMISSION_DENIED_WHEN_FOLDED.getErrorCode()),
    DEVICE_NOT_PROVISIONED(3, -1, null),

    NO_NETWORK_HC(5, StringResourceIds.error_message_hc_network_error, null,
            ErrorCode.NO_NETWORK_HC.getErrorCode()),
    MIC_MUTE(4, StringResourceIds.mic_mute, null),
    SA_INFO_CHANGED(5, -1, null, ErrorCode.SA_INFO_CHAGNGED.getErrorCode()),


    /* edge case for network blocked for background */
    DATA_BLOCKED_ON_BG(1, StringResourceIds.edgecase_data_saver_msg, null),
    ;

    private int mDisplayType;
    /**
     * Not final; setResStringId can replace it after construction.
     */
    private int mResStringId;
    private String mEventId;
    private String mEventDetail;
    private String mIntentFilter;
    /**
     * Stays 0 for constants built without an error-code argument.
     */
    private int mErrorCode;
    /**
     * Rebuilt on every getDisplayMessage call, and non-null only for MEDIA_RECORDING when a
     * launchable recording app is found.
     */
    private Map<String, String> mCustomDimen;

    EdgeCaseType(int displayType, int resStringId, String eventId) {
        mDisplayType = displayType;
        mResStringId = resStringId;
        mEventId = eventId;
    }

    EdgeCaseType(int displayType, int resStringId, String eventId, String eventDetail) {
        mDisplayType = displayType;
        mResStringId = resStringId;
        mEventId = eventId;
        mEventDetail = eventDetail;
    }

    EdgeCaseType(int displayType, int resStringId, String eventId, int errorCode) {
        mDisplayType = displayType;
        mResStringId = resStringId;
        mEventId = eventId;
        mErrorCode = errorCode;
    }

    /**
     * The resource id is forced to -1, so constants built this way never have a message.
     */
    EdgeCaseType(int displayType, String intentFilter) {
        mDisplayType = displayType;
        mIntentFilter = intentFilter;
        mResStringId = -1;
    }

    /**
     * Toast types use the device-locale resource, with MEDIA_RECORDING naming the recording app
     * when it has a launcher entry. TNC_UPDATE joins two strings with a space, DATA_BLOCKED_ON_BG
     * formats the data saver name into its template, and the other types read the resource as is.
     */
    private String getDisplayMessage(Context context) {

        mCustomDimen = null;
        String message = "";
        if (mDisplayType == 0) {
            message = getLocalizedString(context, mResStringId);

            // Localized message with custom dimension.
            if (this == EdgeCaseType.MEDIA_RECORDING) {
                String packageName = Vendor.getMediaControl().getRecordingPackageName(context);
                if (!TextUtils.isEmpty(packageName) && isPackageInLauncher(packageName, context)) {
                    String appName = PackageUtils
                            .getAppLabelForLocale(packageName, DeviceInfoUtils.getLocale().toLanguageTag());
                    message = String.format(getLocalizedString(context, StringResourceIds.edgecase_media_recording_by_app),
                            appName);
                    mCustomDimen = new HashMap<>();
                    mCustomDimen.put("packageName", packageName);
                }
            }
        } else if (this == TNC_UPDATE) {
            message = String.format("%s %s",
                    context.getString(StringResourceIds.common_privacy_contents_updated),
                    context.getString(StringResourceIds.common_review_updated_items));
        } else if (this == DATA_BLOCKED_ON_BG) {
            String restricted = context.getString(mResStringId);
            String dataSaver = context.getString(StringResourceIds.edgecase_data_saver);
            message = String.format(restricted, dataSaver);
        } else {
            message = context.getString(mResStringId);
        }

        /* JPN support : change app name depending on country */
        if (!TextUtils.isEmpty(message) && Vendor.getPropertyControl().isJapanRegion()) {
            String appNameKids = context.getString(StringResourceIds.app_name_samsung_kids);
            String appNameKidsJpn = context.getString(StringResourceIds.app_name_samsung_kids_jpn);
             message = message.replace(appNameKids, appNameKidsJpn);
        }

        return message;
    }

    /**
     * Returns a string resource localized to the device locale.
     *
     * @param context context instance
     * @param resId   string resource id
     * @return localized message string
     */
    public static String getLocalizedString(Context context, int resId) {
        try {
            // A copy of the configuration is made so that setting the locale does not change the
            // given context's own resources.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(DeviceInfoUtils.getLocale());
            Context localizedContext = context.createConfigurationContext(configuration);
            return localizedContext.getResources().getString(resId);
        } catch (Exception e) {
            LogModule.CoreSvc.error("EdgeCase", e.getMessage());
            return context.getString(resId);
        }
    }

    private static boolean isAndroid9OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Before Android O the profiles stay null, so the result is false. Otherwise only the first
     * profile is checked, by matching the package name against all of its launchable activities.
     */
    private boolean isPackageInLauncher(String packageName, Context context) {
        final LauncherApps launcherApps
                = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        List<UserHandle> profiles = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            profiles = launcherApps.getProfiles();
        }
        if (profiles == null) {
            return false;
        }
        UserHandle mainUserHandle = profiles.get(0);
        List<LauncherActivityInfo> launchableApps = launcherApps.getActivityList(null, mainUserHandle);
        return launchableApps
                .stream()
                .anyMatch(info -> info.getComponentName().getPackageName().equals(packageName));
    }

    public int getDisplayType() {
        return mDisplayType;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getIntentFilter() {
        return mIntentFilter;
    }

    public Map<String, String> getCustomDimen() {
        return mCustomDimen;
    }

    public String getEventDetail() {
        return mEventDetail;
    }

    public String getEventId() {
        return mEventId;
    }

    /**
     * Constants with a negative resource id get null without building a message, so mCustomDimen
     * is not reset for them.
     */
    public String getMessage(Context context) {
        if (mResStringId < 0) {
            return null;
        }
        return getDisplayMessage(context);
    }

    public void setResStringId(int res) {
        mResStringId = res;
    }
}

/*
 * Gathers static helpers that choose an Android API by the running SDK level, so callers need no
 * version checks of their own. They cover version predicates, notification channels and groups,
 * foreground service start, pending intent flags, device identifiers, lock type mapping, and
 * audio, camera and settings queries. Many helpers log and return early on a null argument, and
 * below the API where a feature exists they do nothing or return a neutral value such as null,
 * false, "" or an empty list. The only shared state is the foregroundStarted flag.
 * startForegroundNotificationIfRequiredByOs sets it and isForegroundStarted reads it.
 */
package com.samsung.android.bixby.agent.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.StringResourceIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.agent.location.util.VendorLog;
import com.samsung.android.sdk.smp.SmpManager;
import com.samsung.phoebus.utils.MicAccessChecker;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class NewApiWrapper {

    /**
     * Process-wide flag. It becomes true once startForegroundNotificationIfRequiredByOs promotes a
     * service on API 26 and up, and it stays true until setForegroundStarted(false) is called.
     */
    private static boolean foregroundStarted;

    /**
     * API 27 is the first level with Activity.setTurnScreenOn, and setActivityTurnScreenOn uses
     * this check as its guard.
     */
    public static boolean isAtLeastApi27() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    /**
     * Delegates to the vendor sensor control. Unlike the helpers around it, this one does not test
     * the SDK level.
     */
    public static boolean isSupportedOnDevice(Context context) {
        return Vendor.getSensorControl().isAvailable(context);
    }

    public static boolean isAtLeastApi28() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * The complement of isAtLeastApi31: exactly one of the two is true on any device.
     */
    public static boolean isBelowApi31() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
    }

    public static boolean isAtLeastApi29() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Strictly above API 29, so on API 29 itself this returns false while isAtLeastApi29 returns
     * true.
     */
    public static boolean isAboveApi29() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;
    }

    public static boolean isAtLeastApi31() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * From API 29 the location service is complete on every device, so no feature level is read.
     */
    public static boolean isSamsungLocationFullyEnabledOs() {
        return isAtLeastApi29();
    }

    public static boolean isParkingCardEnabledOs() {
        return isAtLeastApi28();
    }

    /**
     * Carries one legacy channel over to its new id. If a channel with the old id exists, a
     * channel with the new id is created with a name localized from the new id and with the old
     * channel's importance, so a changed importance level carries over. If no old channel exists,
     * nothing is created. Below API 26 there are no channels, so the method returns.
     */
    public static void recreateNotificationChannel(Context context, NotificationManager notificationManager, AppComponents.LegacyChannelId legacyChannelId) {
        if (notificationManager == null) {
            LogModule.Common.error("NewApiWrapper", "deleteNotificationChannel: null manager");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        String oldId = legacyChannelId.getOldId();
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(oldId);
        if (notificationChannel != null) {
            String newId = legacyChannelId.getNewId();
            String name = CommonUtils.getLocalizedString(context, AppComponents.NotificationChannel2.resolveNameResId(newId));
            notificationManager.createNotificationChannel(new NotificationChannel(newId, name, notificationChannel.getImportance()));
        }
    }

    /**
     * Carries every legacy channel over to its current id (see recreateNotificationChannel).
     */
    public static void createDefaultChannels(Context context, NotificationManager notificationManager) {
        for (AppComponents.LegacyChannelId legacyChannelId : AppComponents.LegacyChannelId.values()) {
            recreateNotificationChannel(context, notificationManager, legacyChannelId);
        }
    }

    public static boolean isForegroundStarted() {
        return foregroundStarted;
    }

    /**
     * RunningTaskInfo.isRunning exists from API 29. Older levels derive the same answer from
     * numRunning, so 2 gives true and 0 gives false.
     */
    public static boolean isTaskRunning(ActivityManager.RunningTaskInfo runningTaskInfo) {
        if (runningTaskInfo == null) {
            LogModule.Common.error("NewApiWrapper", "isTaskRunning: null runningTaskInfo");
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return runningTaskInfo.isRunning;
        } else {
            return runningTaskInfo.numRunning > 0;
        }
    }

    /**
     * Below API 31 there is no microphone privacy toggle to consult, so access counts as enabled.
     * From API 31 the result follows MicAccessChecker.isEnabled(context, false).
     */
    public static boolean isMicAccessEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!MicAccessChecker.isEnabled(context, false)) {
                LogModule.Common.info("NewApiWrapper", "mic access setting is disabled");
                return false;
            }
        }

        return true;
    }

    /**
     * Returns a lock-state method name chosen by SDK level: the credential-type method from API
     * 30, and the stored password quality method below that. API 30 is also the level at which
     * getLockTypeFromFlags stops mapping its input.
     */
    public static String getLockStateMethodName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return "getCredentialTypeForUser";
        } else {
            return "getKeyguardStoredPasswordQuality";
        }
    }

    /**
     * ActivityOptions.setLaunchDisplayId needs API 26. On older levels the options are left
     * unchanged.
     */
    public static void setLaunchDisplayId(ActivityOptions activityOptions, int displayId) {
        if (activityOptions == null) {
            LogModule.Common.error("NewApiWrapper", "setLaunchDisplayId failed: null activityOptions");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        activityOptions.setLaunchDisplayId(displayId);
    }

    /**
     * Registers the push SDK channel with the application context. Any exception from the builder
     * or from setChannelInfo is logged and swallowed, so a failure leaves the channel unregistered
     * without reaching the caller.
     */
    public static void setSmpNotificationChannel(Context context, String channelId, String channelName) {
        if (context == null) {
            LogModule.Common.error("NewApiWrapper", "setSmpNotificationChannel: null context");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        try {
            SmpManager.ChannelInfo channelInfo = new SmpManager.ChannelInfo.Builder(channelId, channelName).build();
            SmpManager.setChannelInfo(context.getApplicationContext(), channelInfo);
        } catch (Exception e) {
            LogModule.Common.error("NewApiWrapper", "setSmpNotificationChannel failed: " + e);
        }
    }

    /**
     * The activity must be non-null on API 27 and up, because it is dereferenced directly.
     */
    public static void setActivityTurnScreenOn(Activity activity, boolean turnOn) {
        if (!isAtLeastApi27()) {
            return;
        }
        activity.setTurnScreenOn(turnOn);
    }

    public static void setForegroundStarted(boolean started) {
        foregroundStarted = started;
    }

    /**
     * Chooses the torch path by screen density. At 2.0 or more (for example 3.0), the vendor
     * camera control receives the torch level. Below 2.0 (for example 1.5),
     * CameraManager.setTorchMode is used and torchLevel is ignored. A CameraAccessException or
     * NoSuchMethodError on that second path is logged, not thrown.
     */
    public static void setTorchMode(Context context, String cameraId, boolean mode, int torchLevel) {
        LogModule.Common.info("NewApiWrapper", "setTorchMode()");
        if (context.getResources().getDisplayMetrics().density >= 2.0f) {
            Vendor.getCameraControl().configure(context, cameraId, mode, torchLevel);
        } else {
            try {
                CameraManager mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                mCameraManager.setTorchMode(cameraId, mode);
            } catch (CameraAccessException | NoSuchMethodError e) {
                VendorLog.error("NewApiWrapper", e.getMessage());
            }
        }
    }

    /**
     * Starts the service only on API 26 and up. Below that the intent is not started at all.
     * Exceptions from startForegroundService are logged and swallowed.
     */
    public static void startForegroundServiceIfRequiredByOs(Context context, Intent intent) {
        if (context == null || intent == null) {
            LogModule.Common.error("NewApiWrapper", "startForegroundServiceIfRequiredByOs: null context or null intent");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        try {
            context.startForegroundService(intent);
        } catch (Exception e) {
            LogModule.Common.error("NewApiWrapper", "startForegroundServiceIfRequiredByOs: startForegroundService failed: " + e.toString());
        }
    }

    /**
     * Both the promotion and the flag update happen only on API 26 and up. Below that, the service
     * stays in the background and foregroundStarted keeps its previous value.
     */
    public static void startForegroundNotificationIfRequiredByOs(Service service, int id, Notification notification) {
        if (service == null || notification == null) {
            LogModule.Common.error("NewApiWrapper", "startQuickCommandNotificationIfRequiredByOs: null service or null notification");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.startForeground(id, notification);
            setForegroundStarted(true);
        }
    }

    /**
     * Starts the service by sending a PendingIntent: getForegroundService from API 28, getService
     * below it. The button extra is added only for button events, so its absence, not a false
     * value, marks other sources.
     */
    public static void startSpageService(Context context, boolean isBixbyButtonEvent) {
        if (context == null) {
            LogModule.Common.error("NewApiWrapper", "startSpageService: null context");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.app.spage", "com.samsung.android.app.spage.service.SpageService");
        intent.putExtra("from_bixby_agent", true);

        if (isBixbyButtonEvent) {
            intent.putExtra("from_bixby_agent_button", true);
        }
        // Combines FLAG_UPDATE_CURRENT with the immutable flag from getPendingIntentFlags(false).
        // An existing pending intent for the same intent and request code 0 therefore has its
        // extras replaced instead of a second one being created.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent spagePendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spagePendingIntent = PendingIntent.getForegroundService(context, 0, intent, flags | NewApiWrapper.getPendingIntentFlags(false));
        } else {
            spagePendingIntent = PendingIntent.getService(context, 0, intent, flags | NewApiWrapper.getPendingIntentFlags(false));
        }
        try {
            // send() throws CanceledException if the pending intent was cancelled. That case is
            // only logged.
            spagePendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            LogModule.Common.error("NewApiWrapper", "Failed to send spage pending intent, " + e.toString());
        }
    }

    /**
     * Renames by re-submitting the fetched channel: createNotificationChannel on an existing id
     * updates the name while keeping settings the user changed. A missing channel is logged and is
     * never created here.
     */
    public static void changeNotificationChannelName(NotificationManager notificationManager, String channelId, CharSequence name) {
        if (notificationManager == null) {
            LogModule.Common.error("NewApiWrapper", "changeNotificationChannelName: null manager");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        if (channel == null) {
            LogModule.Common.error("NewApiWrapper", "changeNotificationChannelName: NotificationChannel not found - id: " + channelId);
            return;
        }

        channel.setName(name);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * The group is created only with a non-null manager on API 28 and up. The skipped case is not
     * logged.
     */
    public static void createParkingChannelGroup(Context context, NotificationManager notificationManager) {
        if (notificationManager != null && NewApiWrapper.isAtLeastApi28()) {
            createNotificationChannelGroup(notificationManager, "PARKING_CHANNEL_GROUP",
                    CommonUtils.getLocalizedString(context, StringResourceIds.suggestion_parking_notification_channel_group_name));
        }
    }

    // Below API 30 the legacy password quality is mapped to a credential type (1 pattern, 3 pin, 4 password)
    public static int getLockTypeFromFlags(int flags) {
        // From API 30 the value is returned unchanged, with no mapping and no logging.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return flags;
        }
        switch (flags) {
            case DevicePolicyManager.PASSWORD_QUALITY_SOMETHING:
                LogModule.Common.info("NewApiWrapper", "lock type is pattern");
                return 1;
            case DevicePolicyManager.PASSWORD_QUALITY_NUMERIC:
            case DevicePolicyManager.PASSWORD_QUALITY_NUMERIC_COMPLEX:
                LogModule.Common.info("NewApiWrapper", "lock type is pin");
                return 3;
            case DevicePolicyManager.PASSWORD_QUALITY_ALPHABETIC:
            case DevicePolicyManager.PASSWORD_QUALITY_ALPHANUMERIC:
            case DevicePolicyManager.PASSWORD_QUALITY_COMPLEX:
                LogModule.Common.info("NewApiWrapper", "lock type is password");
                return 4;
            case DevicePolicyManager.PASSWORD_QUALITY_BIOMETRIC_WEAK:
            case DevicePolicyManager.PASSWORD_QUALITY_UNSPECIFIED:
            case DevicePolicyManager.PASSWORD_QUALITY_MANAGED:
            // Weak biometric, unspecified, managed and any unknown quality all yield -1. For
            // example, PASSWORD_QUALITY_UNSPECIFIED gives -1 rather than a pattern or PIN type.
            default:
                return -1;
        }
    }

    /**
     * Shorthand for an ungrouped channel that keeps its badge and the default lock-screen
     * visibility.
     */
    public static void createChannelSimple(NotificationManager notificationManager, String channelId, CharSequence name, int importance) {
        createChannel(notificationManager, channelId, name, importance, null, false, false);
    }

    public static void createChannel(NotificationManager notificationManager, String channelId, CharSequence name, int importance, String groupId, boolean hideBadge, boolean isPublic) {
        if (notificationManager == null) {
            LogModule.Common.error("NewApiWrapper", "createChannel: null manager");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // Ids must be known to AppComponents.NotificationChannel2. An unknown id is logged, and no
        // channel is created.
        if (!AppComponents.NotificationChannel2.isKnownChannelId(channelId)) {
            LogModule.Common.error("NewApiWrapper", "createChannel: id should be registered to CommonConstants.NotificationChannel");
            return;
        }
        NotificationChannel channel = new NotificationChannel(channelId, name, importance);
        // A null or empty groupId leaves the channel ungrouped. hideBadge and isPublic change the
        // channel only when true.
        if (!TextUtils.isEmpty(groupId)) {
            channel.setGroup(groupId);
        }
        if (hideBadge) {
            channel.setShowBadge(false);
        }
        if (isPublic) {
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        }
        notificationManager.createNotificationChannel(channel);
    }

    public static void createNotificationChannelGroup(NotificationManager notificationManager, String groupId, String groupName) {
        if (notificationManager == null) {
            LogModule.Common.error("NewApiWrapper", "createNotificationChannelGroup: null manager");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationChannelGroup group = new NotificationChannelGroup(groupId, groupName);
        notificationManager.createNotificationChannelGroup(group);
    }

    /**
     * Deletes only when the channel currently exists, so a missing id is a quiet no-op.
     */
    public static void deleteNotificationChannel(NotificationManager notificationManager, String channelId) {
        if (notificationManager == null) {
            LogModule.Common.error("NewApiWrapper", "deleteNotificationChannel: null manager");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
        if (notificationChannel != null) {
            notificationManager.deleteNotificationChannel(channelId);
        }
    }

    /**
     * Below API 26 there are no channels, so "" is returned. Otherwise the result is the
     * platform's default channel id.
     */
    public static String getMiscellaneousChannelId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return "";
        } else {
            return "miscellaneous";
        }
    }

    /**
     * Reads the provisioned package names under "safety". A null result becomes an immutable empty
     * list, so callers can iterate it directly but must not add to it.
     */
    public static List<String> getSafetyChannelIds() {
        List<String> safetyIds = ProvisionDataManager.getPackageNames("safety");
        return safetyIds == null ? Collections.emptyList() : safetyIds;
    }

    /**
     * Uses getDeviceId below API 26 and getImei from API 26. There are three outcomes: null when
     * the manager is null, "" when either call throws (for example a SecurityException without
     * phone permission), and otherwise the platform's value.
     */
    public static String getImei(TelephonyManager telephonyManager) {
        if (telephonyManager == null) {
            LogModule.Common.error("NewApiWrapper", "getImei: null telephonyManager");
            return null;
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return telephonyManager.getDeviceId();
            } else {
                return telephonyManager.getImei();
            }
        } catch (Exception e) {
            LogModule.Common.info("NewApiWrapper", "getImei failed: " + e.toString());
            return "";
        }
    }

    /**
     * From API 29 the caller's list is ignored, and the provisioned "Navi" package names are
     * returned, possibly null. Below API 29 the given list comes back as is. NavigationAppUtils
     * turns a null result into an empty set.
     */
    public static List<String> getNaviPackages(List<String> original) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<String> naviPackages = ProvisionDataManager.getPackageNames("Navi");
            return naviPackages;
        }
        return original;
    }

    public static NotificationChannel getNotificationChannel(NotificationManager notificationManager, String channelId) {
        if (notificationManager == null) {
            LogModule.Common.error("NewApiWrapper", "getNotificationChannel: null manager");
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        } else {
            return notificationManager.getNotificationChannel(channelId);
        }
    }

    /**
     * Channel groups are read only from API 28, where
     * NotificationManager.getNotificationChannelGroup exists. Below that the result is null, the
     * same as for a missing group.
     */
    public static NotificationChannelGroup getNotificationChannelGroup(NotificationManager notificationManager, String groupId) {
        if (notificationManager == null) {
            LogModule.Common.error("NewApiWrapper", "getNotificationChannelGroup: null manager");
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        } else {
            return notificationManager.getNotificationChannelGroup(groupId);
        }
    }

    public static List<String> getNotificationChannels(NotificationManager notificationManager) {
        return getFilteredNotificationChannels(notificationManager, null);
    }

    /**
     * The filter keeps channels whose importance differs from the given value, and a null
     * importance keeps every channel. Example: channels with importance 2, 3 and 4, filtered with
     * importance 3, give the ids of the first and the last.
     */
    public static List<String> getFilteredNotificationChannels(NotificationManager notificationManager, Integer importance) {
        if (notificationManager == null) {
            LogModule.Common.error("NewApiWrapper", "getNotificationChannels: null manager");
            return Collections.emptyList();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Collections.emptyList();
        }
        return notificationManager.getNotificationChannels().stream()
                .filter(it -> importance == null || it.getImportance() != importance)
                .map(NotificationChannel::getId)
                .collect(Collectors.toList());
    }

    /**
     * true yields FLAG_MUTABLE from API 31 and 0 below it, since older levels treat pending
     * intents as mutable by default. false always yields FLAG_IMMUTABLE.
     */
    public static int getPendingIntentFlags(boolean mutability) {
        int flagMutability;
        if (mutability) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flagMutability = PendingIntent.FLAG_MUTABLE;
            } else {
                flagMutability = 0;
            }
        } else {
            flagMutability = PendingIntent.FLAG_IMMUTABLE;
        }
        return flagMutability;
    }

    public static String getMobileServicePackage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "com.sybebex.app.signin";
        } else {
            return "com.samsung.android.mobileservice";
        }
    }

    /**
     * Below API 26, Build.SERIAL is read directly. From API 26 Build.getSerial is called, which
     * throws without the required permission. Any exception gives "".
     */
    public static String getSerialNumber() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return Build.SERIAL;
            } else {
                return Build.getSerial();
            }
        } catch (Exception e) {
            LogModule.Common.info("NewApiWrapper", "getSerial failed: " + e.toString());
            return "";
        }
    }

    /**
     * -1 marks a null packageInfo. From API 28 the long version code is cast to int, which keeps
     * only its low 32 bits.
     */
    public static int getVersionCode(PackageInfo packageInfo) {
        if (packageInfo == null) {
            LogModule.Common.error("NewApiWrapper", "getVersionCode: null packageInfo");
            return -1;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return (int) packageInfo.getLongVersionCode();
        } else {
            return packageInfo.versionCode;
        }
    }

    /**
     * Only from API 30 is the provisioned country code compared, case-sensitively, with "CN".
     * Older levels report false regardless of region.
     */
    public static boolean isChinaRegion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String omcCode = ProvisionDataManager.getCountryCode();
            return "CN".equals(omcCode);
        } else {
            return false;
        }
    }

    /**
     * Scans the output devices of the held context. A wired headset, wired headphones or USB
     * headset returns true at once. Built-in, Bluetooth SCO, telephony, HDMI, remote submix and
     * 10001 entries are skipped, and any other type also counts as an accessory and returns true.
     * With no context, no devices, or only skipped types, the result is false. Example: a built-in
     * speaker followed by a Bluetooth A2DP device gives true from the final branch.
     */
    public static boolean isWiredAudioAccessoryConnected() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        AudioDeviceInfo[] audioDeviceInfo = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        if (audioDeviceInfo == null || audioDeviceInfo.length == 0) {
            return false;
        }
        for (AudioDeviceInfo device : audioDeviceInfo) {
            int audioDeviceType = device.getType();
            LogModule.Common.info("NewApiWrapper", "audioDeviceType : " + audioDeviceType);
            if (audioDeviceType == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                LogModule.Common.info("NewApiWrapper", "Wired headset is connected");
                return true;
            } else if (audioDeviceType == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                LogModule.Common.info("NewApiWrapper", "Wired headphone is connected");
                return true;
            } else if (audioDeviceType == AudioDeviceInfo.TYPE_USB_HEADSET) {
                LogModule.Common.info("NewApiWrapper", "USB headset is connected");
                return true;
            } else if (audioDeviceType == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
                    || audioDeviceType == AudioDeviceInfo.TYPE_BUILTIN_MIC
                    || audioDeviceType == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                    || audioDeviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    || audioDeviceType == AudioDeviceInfo.TYPE_TELEPHONY
                    || audioDeviceType == AudioDeviceInfo.TYPE_HDMI
                    || audioDeviceType == AudioDeviceInfo.TYPE_REMOTE_SUBMIX
                    || audioDeviceType == 10001
            ) {
                continue;
            } else {
                LogModule.Common.info("NewApiWrapper", "Sound accessory is connected. : " + audioDeviceType);
                return true;
            }
        }
        return false;
    }

    /**
     * The same lookup as getNotificationChannel, reduced to a boolean. The result is false for a
     * null manager, below API 26, or when the channel is missing.
     */
    public static boolean hasNotificationChannel(NotificationManager notificationManager, String channelId) {
        if (notificationManager == null) {
            LogModule.Common.error("NewApiWrapper", "getNotificationChannel: null manager");
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        } else {
            return notificationManager.getNotificationChannel(channelId) != null;
        }
    }

    /**
     * The setting moved between API levels: API 28 and up reads a Secure key, older levels read a
     * System key. Only the value 1 counts, and an absent key defaults to 0, which gives false.
     */
    public static boolean isGameNoInterruption(Context context) {
        if (context == null) {
            LogModule.Common.error("NewApiWrapper", "isGameNoInterruption: null context");
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Settings.Secure.getInt(context.getContentResolver(), "game_bixby_block", 0) == 1;
        } else {
            return Settings.System.getInt(context.getContentResolver(), "game_no_interruption", 0) == 1;
        }
    }

    /**
     * The no-argument PackageManager.isPackageSuspended asks about the calling app and exists from
     * API 28. Below that level the result is false.
     */
    public static boolean isPackageSuspended(PackageManager packageManager) {
        if (packageManager == null) {
            LogModule.Common.error("NewApiWrapper", "isPackageSuspended: null packageManager");
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        } else {
            return packageManager.isPackageSuspended();
        }
    }
}

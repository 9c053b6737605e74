/*
 * Answers yes-or-no questions about device and app state: calls, media playback, recording, locks,
 * network limits, the launcher and the sales code. Many checks return the result of vendor control
 * objects, NewApiWrapper or DeviceInfoUtils unchanged; the rest query platform services such as
 * ActivityManager, TelephonyManager, MediaSessionManager and ConnectivityManager directly. The
 * only shared state is the cached sales code and a fixed set of media package names filled once in
 * the static block. The checks are independent of each other and need no call order.
 */
package com.samsung.android.bixby.agent.common.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public class EdgeCaseUtils {

    /**
     * Null until a non-empty sales code is read, so empty results and failures are retried on each
     * call.
     */
    private static String salesCodeCache;

    /**
     * Package names that count as media apps for isMediaAppPlaying, checked against both active
     * media sessions and the audio-focus holder.
     */
    private static final Set<String> mediaAppPackages = new HashSet<>();

    static {
        mediaAppPackages.add("com.nhn.android.naverplayer");
        mediaAppPackages.add("com.netflix.mediaclient");
        mediaAppPackages.add("com.google.android.youtube");
        mediaAppPackages.add("com.google.android.apps.youtube.music");
        mediaAppPackages.add("com.sec.android.app.music");
        mediaAppPackages.add("com.sec.android.gallery3d");
    }

    public static boolean isPackageGuarded(Context context) {
        return Vendor.getMediaControl().isPackageGuarded(context);
    }

    public static boolean isSpeechBlocked(Context context) {
        return NewApiWrapper.isMicAccessEnabled(context);
    }

    /**
     * True only when the vendor reports this app's own fixed package name as the audio-focus
     * holder.
     */
    public static boolean isSelfRecording(Context context) {
        boolean isSelf = "com.samsung.android.bixby.agent".equals(Vendor.getMediaControl().getAudioFocusedPackage(context));
        LogModule.Common.info("EdgeCaseUtils", "skipRecordingBySelf : " + isSelf);
        return isSelf;
    }

    /**
     * Returns the cached value when one is set; otherwise reads the code from the vendor property
     * control and caches it only if it is non-empty. Any exception is logged and "" is returned.
     */
    public static String getSalesCode() {
        String salesCode = "";
        if (salesCodeCache != null) {
            return salesCodeCache;
        }
        try {
            salesCode = Vendor.getPropertyControl().getSalesCode();
            if (!TextUtils.isEmpty(salesCode)) {
                salesCodeCache = salesCode;
            }
        } catch (Exception e) {
            LogModule.Common.errorWithThrowable("EdgeCaseUtils", "Exception : ", e);
        }

        LogModule.Common.debug("EdgeCaseUtils", "getSalesCode : " + salesCode);
        return salesCode;
    }

    /**
     * The match ignores case, so "att" also counts; an empty code gives false.
     */
    public static boolean isAttSalesCode() {
        return "ATT".equalsIgnoreCase(getSalesCode());
    }

    /**
     * Any lock-task state other than 0, the no-lock-task state, gives true, so both pinned and
     * full lock-task modes count.
     */
    public static boolean isActivityPinned(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        LogModule.Common.debug("EdgeCaseUtils", "isAppPinned :" + activityManager.getLockTaskModeState());
        return (activityManager.getLockTaskModeState() == 0) ? false : true;
    }

    /**
     * A stored value of 0 gives true, any other value gives false, and a missing setting is logged
     * and treated as false.
     */
    public static boolean isAutoDateTimeOff(Context context) {
        boolean isAutoTimeOff = false;

        try {
            int autoTime = Settings.Global.getInt(context.getContentResolver(), "auto_time");
            LogModule.Common.info("EdgeCaseUtils", "isAutomaticDateAndTimeOff : " + autoTime);
            isAutoTimeOff = autoTime == 0;
        } catch (Settings.SettingNotFoundException e) {
            LogModule.Common.error("EdgeCaseUtils", e.getMessage());
        }

        return isAutoTimeOff;
    }

    /**
     * False when the context has no package manager.
     */
    public static boolean isLauncherKnown(Context context) {
        return Optional.ofNullable(context.getPackageManager())
                .map(pm -> NewApiWrapper.isPackageSuspended(pm))
                .orElse(false);
    }

    /**
     * Scans this app's own tasks and returns true when any top activity has the given short class
     * name. When a task disappears, getTaskInfo throws IllegalArgumentException, which is logged
     * and ends the scan with false.
     */
    public static boolean isCameraPreviewShown(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }

        try {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();

            for (ActivityManager.AppTask task : appTasks) {
                ComponentName componentName = task.getTaskInfo().topActivity;
                if (componentName != null) {
                    // getShortClassName drops the package prefix only for classes inside the
                    // component's package, hence the leading dot.
                    if (".mainui.camera.CameraPreviewActivity".equals(componentName.getShortClassName())) {
                        return true;
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            LogModule.Common.error("EdgeCaseUtils", "Error: " + e.getMessage());
        }

        return false;
    }

    public static boolean isRecordingActive(Context context) {
        return Vendor.getMediaControl().isRecordingActive(context);
    }

    public static boolean isDeviceLocked() {
        return Vendor.getPropertyControl().isDomesticOtaStart();
    }

    /**
     * Checked only when isAttSalesCode is true; otherwise the result is false. The first row's
     * drivemodestatus column is read as a boolean, so only "true", ignoring case, gives true; a
     * null or empty cursor, or any exception, gives false.
     */
    public static boolean isDriveModeOn(Context context) {
        if (isAttSalesCode()) {
            final Uri DRIVE_CONTENT_URI = Uri.parse("content://com.drivemode.DMContentProvider/DriveModeStatus");
            // try-with-resources closes the cursor on every path, including the return from inside
            // the block.
            try (Cursor cursor = context.getContentResolver().query(DRIVE_CONTENT_URI, null, null, null, null)) {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        String DriveModeStatus = cursor.getString(cursor.getColumnIndex("drivemodestatus"));
                        LogModule.Common.debug("EdgeCaseUtils", "DriveModeStatus : " + DriveModeStatus);
                        return Boolean.parseBoolean(DriveModeStatus);
                    }
                } else {
                    LogModule.Common.debug("EdgeCaseUtils", "drivemode content provider yet");
                }
            } catch (Exception e) {
                LogModule.Common.error("EdgeCaseUtils", "isDriveModeOn exception error");
            }
        }
        return false;
    }

    /**
     * Only the off-hook state counts, so a ringing call gives false here while isRinging covers
     * it.
     */
    public static boolean isInCall(Context context) {
        TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return phoneManager != null ? (phoneManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) : false;
    }

    /**
     * First checks the packages of active media sessions. Without the needed permission,
     * getActiveSessions throws SecurityException and the list stays empty. When no session
     * matches, the method falls back to the audio-focus holder, so it is true if either source
     * matches the set.
     */
    public static boolean isMediaAppPlaying(Context context) {
        MediaSessionManager mediaManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        List<MediaController> controllerList = new ArrayList<>();
        if (mediaManager != null) {
            try {
                controllerList = mediaManager.getActiveSessions(null);
            } catch (SecurityException e) {
                LogModule.CoreSvc.error("EdgeCaseUtils", "MediaSessionManager.getActivitySessions failed: " + e.toString());
            }

            for (MediaController controller : controllerList) {
                String packageName = controller.getPackageName();
                LogModule.Common.info("EdgeCaseUtils", "MediaController package Name : " + packageName);
                if (mediaAppPackages.contains(packageName)) {
                    return true;
                }
            }

        }

        String focusedAudioApp = Vendor.getMediaControl().getAudioFocusedPackage(context);
        LogModule.Common.info("EdgeCaseUtils", "audio Focused App : " + focusedAudioApp);
        // A null focused package gives false, since the set holds no null.
        return mediaAppPackages.contains(focusedAudioApp);
    }

    public static boolean  isScreenLockedFor(Context context) {
        return NewApiWrapper.isGameNoInterruption(context);
    }

    /**
     * True when DeviceInfoUtils reports that the current user is not the owner user.
     */
    public static boolean isNotCaptured() {
        return !DeviceInfoUtils.isOwnerUser();
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager manager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return manager != null && manager.isKeyguardLocked();
    }

    /**
     * All three must hold; evaluation stops at the first false, so the keyguard is queried only
     * when isDexModeActive and SUPPORT_DEX both hold.
     */
    public static boolean isDexLocked(Context context) {
        return DexUtils.isDexModeActive(context) && FeatureFlag.SUPPORT_DEX.isEnabled() && isKeyguardLocked(context);
    }

    /**
     * Resolves the default home activity and compares its package with a fixed package name. No
     * resolved activity, or a NoSuchMethodError during resolution, gives false.
     */
    public static boolean isKidsHomeLauncher(final Context context) {
        String currentLauncher = null;
        boolean kidsHomeLauncher = false;
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                currentLauncher = resolveInfo.activityInfo.packageName;
                LogModule.Common.debug("EdgeCaseUtils", "currentLauncher : " + currentLauncher);
                kidsHomeLauncher = "com.sec.android.app.kidshome".equals(currentLauncher);
            }
        } catch (NoSuchMethodError e) {
            LogModule.Common.debug("EdgeCaseUtils", "NoSuchMethodException " + e);
        }
        return kidsHomeLauncher;
    }


    public static boolean isRecordingPaused(Context context) {
        return Vendor.getMediaControl().isRecordingPaused(context);
    }

    public static boolean isAudioFocusHeld(Context context) {
        return Vendor.getMediaControl().isAudioFocusHeld(context);
    }

    /**
     * Reports the global microphone mute state held by AudioManager.
     */
    public static boolean isMicrophoneMuted(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        final boolean isMicMute = audioManager.isMicrophoneMute();
        LogModule.Common.info("EdgeCaseUtils", "isMicMute: " + isMicMute);
        return isMicMute;
    }

    public static boolean isCallBlocked() {
        return Vendor.getConfigurationControl().isCallBlocked();
    }

    /**
     * A uid below 10000, the start of the app uid range, skips the check and gives false.
     * Otherwise only RESTRICT_BACKGROUND_STATUS_ENABLED gives true; the whitelisted and disabled
     * states give false.
     */
    public static boolean isNetworkRestricted(Context context) {
        if (android.os.Process.myUid() < 10_000) {
            LogModule.Common.info("EdgeCaseUtils", "Bixby use custom Uid. Network is not blocked");
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final int restrictBackgroundStatus = cm.getRestrictBackgroundStatus();
        LogModule.Common.info("EdgeCaseUtils", "getRestrictBackgroundStatus : " + restrictBackgroundStatus);
        return restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    public static boolean isSpeechModeOn(Context context) {
        return DeviceInfoUtils.isNetworkAvailable(context);
    }

    public static boolean isTormeVanOn(Context context) {
        return DeviceInfoUtils.hasInternetCapability(context);
    }

    /**
     * True only while an incoming call rings; false when TelephonyManager is unavailable.
     */
    public static boolean isRinging(Context context) {
        TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return phoneManager != null && phoneManager.getCallState() == TelephonyManager.CALL_STATE_RINGING;
    }

    public static boolean isAudioRouteActive(Context context) {
        return Vendor.getConfigurationControl().isAudioRouteActive(context);
    }

    public static boolean isForegroundAgent(Context context) {
        return Vendor.getMediaControl().isForegroundAgent(context);
    }
}

/*
 * Builds one cached device-state record and serializes it to JSON for each request. The first call
 * to getDeviceContextJson builds the record with every field through the builder. Later calls
 * patch the same static object in place through the apply helpers, and reset drops it so the next
 * call builds a new one. SIM and network country codes are re-read only after ten minutes have
 * passed since the last full build or refresh. Volume, location, navigation, ringer and call state
 * are re-read on every call. SmartThings values come from preferences that SmartThingsDataUpdater
 * refreshes in the background.
 */
package com.samsung.android.bixby.agent.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.util.BixbyVolumeUtils;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.NavigationAppUtils;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.VisiblePackageFinder;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.location.util.ConfigurationControl;
import com.samsung.android.bixby.agent.controller.BixbyController;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.conversation2.DrivingModeSession;
import com.samsung.android.bixby.agent.data.DeviceRingerState;
import com.samsung.android.bixby.agent.data.MediaStateSnapshot;
import com.samsung.android.bixby.agent.clientid.GoogleClientIdManager;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.tellerix.protos.viv.VivRequest;

import java.util.concurrent.TimeUnit;

public class DeviceContextManager {
    /**
     * Age after which the update path re-reads the SIM codes and the SmartThings values; 10
     * minutes is 600000 ms.
     */
    private static final long CACHE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(10L);
    /**
     * Cached record shared by all calls; it is null until the first call and again after reset. It
     * is only read or replaced under the class lock held by getDeviceContextJson and reset.
     */
    private static DeviceInfo deviceContext = null;
    /**
     * Time in ms of the last full build or SmartThings refresh, which isCacheExpired compares
     * against CACHE_TIMEOUT_MILLIS.
     */
    private static long lastUpdateTime = 0;

    /**
     * Returns the JSON of the cached record, building it on the first call and otherwise updating
     * it in place. It is synchronized on the class, so concurrent requests and reset cannot
     * interleave with an update. fakeTime is written only when isTimeDebugMode is true.
     */
    public static synchronized String getDeviceContextJson(Context context,
                                                           boolean isTimeDebugMode,
                                                           String fakeTime,
                                                           boolean isQuickCommand,
                                                           boolean isQuickCommandGoalActive,
                                                           MediaStateSnapshot mediaState,
                                                           DeviceRingerState deviceRingerState,
                                                           boolean isWakeupLessCommand) {
        if (deviceContext == null) {
            LogModule.CoreSvc.info("DeviceContextManager", "/PERF/createDeviceContext start");
            deviceContext = createDeviceContext(context, isTimeDebugMode, fakeTime, isQuickCommand,
                    mediaState, deviceRingerState, isWakeupLessCommand);
            LogModule.CoreSvc.info("DeviceContextManager", "/PERF/createDeviceContext end");
        } else {
            LogModule.CoreSvc.info("DeviceContextManager", "/PERF/updateDeviceContext start");

            // Only once the record is older than ten minutes are the SIM and network codes re-read
            // and a SmartThings refresh started; refreshSmartThings also restarts the ten-minute
            // window.
            if (isCacheExpired()) {
                refreshSmartThings(context);
            }
            // Media info is skipped only while a quick command runs with its goal active, which
            // keeps the media app and state from an earlier call.
            if (isUpdateNeeded(isQuickCommand, isQuickCommandGoalActive)) {
                applyMediaInfo(deviceContext, mediaState);
            }

            // The steps from here on run on every update call, whatever the cache age.
            applyRingerState(deviceContext, deviceRingerState);
            applyCallState(deviceContext, context);
            applyClientId(deviceContext);
            // applyNavigationInfo and applyLaunchByBluetooth write to the static record directly
            // rather than to a parameter, so they only work here, after the record exists.
            applyNavigationInfo(isQuickCommand, context);
            applyNetworkInfo(deviceContext, context);
            applyLaunchByBluetooth(context);
            applyLocaleInfo(deviceContext, context);
            applyLanguageFlag(deviceContext);
            applyMcfActivated(deviceContext);
            applyNetworkState(deviceContext, context);
            applyHomeHubDocked(deviceContext);
            applyHomeHubLocation(deviceContext, context);
            applyAppInfo(deviceContext, context);

            // Without forceUpdate, a background SmartThings refresh starts only when
            // isSmartThingsMissing finds an empty stored value; the fields are set from what is
            // already stored.
            applySmartThingsInfo(deviceContext, context, false);
            applyFlag(deviceContext, isWakeupLessCommand);
            applyPriorGoalId(deviceContext);

            if (isTimeDebugMode) {
                deviceContext.setFakeTime(fakeTime);
            }

            LogModule.CoreSvc.info("DeviceContextManager", "/PERF/updateDeviceContext end");
        }

        LogModule.CoreSvc.info("DeviceContextManager", "/PERF/DeviceContext toJsonString start");
        // Serializing inside the lock means the JSON reflects one complete set of updates.
        String deviceContextJson = deviceContext.toJsonString();
        LogModule.CoreSvc.debug("DeviceContextManager", "Device Context : " + deviceContextJson);
        LogModule.CoreSvc.info("DeviceContextManager", "/PERF/DeviceContext toJsonString end");
        return deviceContextJson;
    }

    /**
     * Builds the full record from current device state, then fills the remaining fields:
     * SmartThings values with a forced background refresh, folding state, media, ringer, call
     * state and focused app. Setting lastUpdateTime starts the ten-minute window at the build.
     */
    private static DeviceInfo createDeviceContext(Context context, boolean isTimeDebugMode, String fakeTime, boolean isQuickCommand, MediaStateSnapshot mediaState, DeviceRingerState deviceRingerState, boolean isWakeupLessCommandMode) {
        DeviceInfo.Builder builder = new DeviceInfo.Builder();
        builder.withDevice(DeviceInfoUtils.getBixbyClientName())
                .withDeviceModel(DeviceInfoUtils.getBuildModel())
                .withHomeHubLocationId(getHomeHubLocationId(context))
                .withOs("android")
                .withOsVersion(DeviceInfoUtils.getOsVersion())
                .withSepVersion(DeviceInfoUtils.getPlatformCode())
                .withClientVersion((long) PackageUtils.getVersionCode(context.getPackageName()))
                .withCustomerServiceCode(DeviceInfoUtils.getSalesCode())
                .withMobileCountryCode(DeviceInfoUtils.getMccFromSim(context))
                .withMobileNetworkCode(DeviceInfoUtils.getMncFromSim(context))
                .withNetworkMobileCountryCode(getNetworkMcc(context))
                .withServerType(getDebugServer())
                .withModelBrandName(DeviceInfoUtils.getCarrierCode())
                .withSmpToken(PushManager.getDeviceDispatchToken())
                .withUsageContext(getDrivingMode(isQuickCommand, context))
                .withDexEnabled(hasConnectedNetwork(context))
                .withDexMode(getDexState(context))
                .withLaunchByBluetooth(BixbyController.getInstance(context).isActive())
                .withBixbyVolumeLevel(BixbyVolumeUtils.getCurrentVolume(context))
                .withMediaVolumeLevel(DeviceInfoUtils.getMusicVolume(context))
                .withGoogleClientId(GoogleClientIdManager.getClientId())
                .withFormFactor(getDeviceType(DeviceInfoUtils.isTablet()))
                .withMcfActivated(isConfigEnabled())
                .withFrontDisplayType(DeviceInfoUtils.getFoldType())
                .withLocationEnabled(isLocationEnabled(context))
                .withLocationPermissionGranted(hasLocationPermission(context))
                .withDockingState(DeviceInfoUtils.isHomeHubDocked())
                .withCoverState(DeviceInfoUtils.getCoverStateName(context))
                .withDeviceSubType()
                .withWakeuplessCommandMode(isWakeupLessCommandMode)
                .withPriorGoalId(ConversationSession.getInstance().getPriorGoalId());

        // Time debug mode itself is set only at build time; the update path changes just the fake
        // time.
        if (isTimeDebugMode) {
            builder.withTimeDebugMode(true);
            builder.withFakeTime(fakeTime);
        }

        DeviceInfo deviceInfo = builder.build();

        // forceUpdate always starts a background refresh, but the ids set in this call are read
        // from preferences straight away, so they may be the values stored before the refresh;
        // later calls pick up the refreshed ones.
        applySmartThingsInfo(deviceInfo, context, true);
        applyClientId(deviceInfo);
        applyMediaInfo(deviceInfo, mediaState);
        applyRingerState(deviceInfo, deviceRingerState);
        applyCallState(deviceInfo, context);

        // getNavigationApp may store the focused navigation package in DrivingModeSession as a
        // side effect.
        deviceInfo.setFocusedApp(getNavigationApp(isQuickCommand));
        lastUpdateTime = System.currentTimeMillis();

        return deviceInfo;
    }

    /**
     * False only when both flags are true; for example (true, false) gives true, (false, true)
     * gives true and (true, true) gives false.
     */
    private static boolean isUpdateNeeded(boolean isQuickCommand, boolean isQuickCommandGoalActive) {
        return !isQuickCommand || !isQuickCommandGoalActive;
    }

    /**
     * Country code of the network the device is registered on (the first three digits of the
     * network operator), or null when there is none.
     */
    private static String getNetworkMcc(Context context) {
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm != null ? tm.getNetworkOperator() : null;
        // Needs at least three characters, so a null, empty or short operator gives null; "12345"
        // gives "123".
        return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : null;
    }

    /**
     * A null snapshot sets both media fields to null rather than leaving the old values.
     */
    private static void applyMediaInfo(DeviceInfo deviceInfo, MediaStateSnapshot mediaState) {
        deviceInfo.setBackgroundMediaApp(mediaState != null ? mediaState.getPackageName() : null);
        deviceInfo.setBackgroundMediaState(mediaState != null ? getMediaStateName(mediaState.getPlaybackState()) : null);
    }

    /**
     * Without a ringer snapshot or its ringer, the name of UNRECOGNIZED is sent, replacing any
     * earlier value.
     */
    private static void applyRingerState(DeviceInfo deviceInfo, DeviceRingerState deviceRingerState) {
        deviceInfo.setRingerType(deviceRingerState != null && deviceRingerState.getRinger() != null
                ? deviceRingerState.getRinger().getRingerType().name()
                : VivRequest.DeviceState.RingerState.RingerType.UNRECOGNIZED.name());
    }

    private static void applyHomeHubLocation(DeviceInfo deviceInfo, Context context) {
        deviceInfo.setHomeHubLocationId(getHomeHubLocationId(context));
    }

    private static void applyHomeHubDocked(DeviceInfo deviceInfo) {
        deviceInfo.setDockingState(DeviceInfoUtils.isHomeHubDocked());
    }

    private static void applyLaunchByBluetooth(Context context) {
        deviceContext.setLaunchByBluetooth(BixbyController.getInstance(context).isActive());
    }

    /**
     * True only while the call state is RINGING; off-hook, idle or a missing telephony service
     * gives false.
     */
    private static void applyCallState(DeviceInfo deviceInfo, Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        deviceInfo.setRinging(telephonyManager != null &&
                (telephonyManager.getCallState() == TelephonyManager.CALL_STATE_RINGING));
    }

    private static void applyAppInfo(DeviceInfo deviceInfo, Context context) {
        deviceInfo.setCoverState(DeviceInfoUtils.getCoverStateName(context));
    }

    private static void applyNetworkState(DeviceInfo deviceInfo, Context context) {
        deviceInfo.setLocationEnabled(isLocationEnabled(context));
        deviceInfo.setLocationPermissionGranted(hasLocationPermission(context));
    }

    private static void applyMcfActivated(DeviceInfo deviceInfo) {
        deviceInfo.setMcfActivated(isConfigEnabled());
    }

    private static void applyLanguageFlag(DeviceInfo deviceInfo) {
        deviceInfo.setGoogleClientId(GoogleClientIdManager.getClientId());
    }

    private static void applyNavigationInfo(boolean isQuickCommand, Context context) {
        deviceContext.setUsageContext(getDrivingMode(isQuickCommand, context));
        deviceContext.setFocusedApp(getNavigationApp(isQuickCommand));
    }

    /**
     * Overwrites the folding state only when DeviceInfoUtils reports one, so a null keeps the
     * value the record already holds.
     */
    private static void applyClientId(DeviceInfo deviceInfo) {
        String foldState = DeviceInfoUtils.getFoldState();
        if (foldState != null) {
            deviceInfo.setFoldingState(foldState);
        }
    }

    private static void applyNetworkInfo(DeviceInfo deviceInfo, Context context) {
        deviceInfo.setDexEnabled(hasConnectedNetwork(context));
        deviceInfo.setDexMode(getDexState(context));
    }

    private static void applyLocaleInfo(DeviceInfo deviceInfo, Context context) {
        deviceInfo.setBixbyVolumeLevel(BixbyVolumeUtils.getCurrentVolume(context));
        deviceInfo.setMediaVolumeLevel(DeviceInfoUtils.getMusicVolume(context));
    }

    private static void applyFlag(DeviceInfo deviceInfo, boolean isWakeupLessCommandMode) {
        deviceInfo.setWakeuplessCommandMode(isWakeupLessCommandMode);
    }

    private static void applyPriorGoalId(DeviceInfo deviceInfo) {
        String priorGoalId = ConversationSession.getInstance().getPriorGoalId();
        deviceInfo.setPriorGoalId(priorGoalId);
    }

    /**
     * forceUpdate or a missing stored value starts an asynchronous refresh; the two fields are
     * then set from the preferences as they are now, not from that refresh.
     */
    private static void applySmartThingsInfo(DeviceInfo deviceInfo, Context context, boolean forceUpdate) {
        if (forceUpdate || isSmartThingsMissing(context)) {
            SmartThingsDataUpdater.refreshSmartThingsData(context);
        }
        deviceInfo.setSmartThingsDeviceId(getSmartThingsDeviceId(context));
        deviceInfo.setSmartThingsEnv(getSmartThingsServer(context));
    }

    /**
     * Re-reads the SIM and network country codes plus the stored SmartThings values into the
     * cached record, then starts a background refresh and restarts the cache window. It is called
     * only on the update path, where deviceContext is non-null.
     */
    private static void refreshSmartThings(Context context) {
        deviceContext.setMobileCountryCode(DeviceInfoUtils.getMccFromSim(context));
        deviceContext.setMobileNetworkCode(DeviceInfoUtils.getMncFromSim(context));
        deviceContext.setNetworkMobileCountryCode(getNetworkMcc(context));
        deviceContext.setSmartThingsDeviceId(getSmartThingsDeviceId(context));
        deviceContext.setSmartThingsEnv(getSmartThingsServer(context));

        SmartThingsDataUpdater.refreshSmartThingsData(context);

        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Because getCloudServer turns an empty stored server into "prd", an empty stored server by
     * itself does not make this true.
     */
    private static boolean isSmartThingsMissing(Context context) {
        String serverName = getSmartThingsServer(context);
        String smartThingsDeviceId = getSmartThingsDeviceId(context);
        return TextUtils.isEmpty(serverName) || TextUtils.isEmpty(smartThingsDeviceId);
    }

    /**
     * With lastUpdateTime 1000 and the current time 601001, the difference is 600001, which is
     * more than 600000, so the cache has expired; a difference of exactly 600000 has not.
     */
    private static boolean isCacheExpired() {
        return (System.currentTimeMillis() - lastUpdateTime) > CACHE_TIMEOUT_MILLIS;
    }

    /**
     * Reduces PlaybackStateCompat codes to the names sent in the context. All seeking and skipping
     * states share "Skipping", and any other code, such as buffering or error, gives "Unknown".
     */
    public static String getMediaStateName(int mediaState) {
        switch (mediaState) {
            case PlaybackStateCompat.STATE_NONE:
                return "None";
            case PlaybackStateCompat.STATE_STOPPED:
                return "Stopped";
            case PlaybackStateCompat.STATE_PLAYING:
                return "Playing";
            case PlaybackStateCompat.STATE_FAST_FORWARDING:
            case PlaybackStateCompat.STATE_REWINDING:
            case PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS:
            case PlaybackStateCompat.STATE_SKIPPING_TO_NEXT:
            case PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM:
                return "Skipping";
            case PlaybackStateCompat.STATE_PAUSED:
                return "Paused";
            default:
                return "Unknown";
        }
    }

    /**
     * A quick command, or no active driving mode, returns the focused package. In driving mode the
     * focused navigation app is used and remembered in DrivingModeSession, and when none is
     * focused the remembered one is returned instead.
     */
    private static String getNavigationApp(boolean isQuickCommand) {
        if (isQuickCommand) {
            LogModule.CoreSvc.info("DeviceContextManager", "QuickCommand is running");
            return VisiblePackageFinder.getFocusedPackageName();
        }
        if (DrivingModeSession.getInstance().isActive()) {
            String navigationPackage = NavigationAppUtils.getFocusedNavigationPackage(true);
            if (TextUtils.isEmpty(navigationPackage)) {
                LogModule.CoreSvc.warn("DeviceContextManager", "In DrivingMode (no navigation app) - Keep previous navigation app to avoid UI bug");
                return DrivingModeSession.getInstance().getNavigationPackage();
            }
            LogModule.CoreSvc.info("DeviceContextManager", "In DrivingMode (navigation app is running)");
            // Remembering the package lets a later call in driving mode return it when no
            // navigation app is focused.
            DrivingModeSession.getInstance().setNavigationPackage(navigationPackage);
            return navigationPackage;
        }
        LogModule.CoreSvc.info("DeviceContextManager", "Not in DrivingMode");
        return VisiblePackageFinder.getFocusedPackageName();
    }

    private static String getHomeHubLocationId(Context context) {
        return HomeHubLocationUpdater.getHomeHubLocationId(context);
    }

    private static String getSmartThingsDeviceId(Context context) {
        return SmartThingsDataUpdater.getDeviceCloudId(context);
    }

    private static String getSmartThingsServer(Context context) {
        return SmartThingsDataUpdater.getCloudServer(context);
    }

    private static boolean isConfigEnabled() {
        BixbyConfigPreferences bixbyPref = new BixbyConfigPreferences();
        return bixbyPref.isMcfActivated();
    }

    /**
     * Maps the debug_server_pointing setting: "none" uses the endpoint from EndpointUtils, any
     * value matching a web URL is reported as "manual", and any other value is sent as it is.
     */
    private static String getDebugServer() {
        String debugServerPref = SettingsDataManager.getStringPreference("debug_server_pointing");
        String debugServer;
        if ("none".equals(debugServerPref)) {
            debugServer = EndpointUtils.getDebugServerEndpoint();
        } else if (Patterns.WEB_URL.matcher(debugServerPref).matches()) {
            debugServer = "manual";
        } else {
            debugServer = debugServerPref;
        }
        return debugServer;
    }

    private static String getDeviceType(boolean isTablet) {
        return isTablet ? "tablet" : "phone";
    }

    /**
     * True when either the network provider or the GPS provider is on; a missing LocationManager
     * gives false.
     */
    private static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null &&
                (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                        || lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    /**
     * Both coarse and fine location must be granted; coarse alone gives false.
     */
    private static boolean hasLocationPermission(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private static String getDrivingMode(boolean isQuickCommand, Context context) {
        // Reports "DRIVING" only while driving mode is active, unless a quick command is running
        // or Dex mode is active.
        return isQuickCommand || DexUtils.isDexModeActive(context)
                || !DrivingModeSession.getInstance().isActive() ? "" : "DRIVING";
    }

    private static boolean hasConnectedNetwork(Context context) {
        return DeviceInfoUtils.isDeviceFeatureEnabled(context);
    }

    private static ConfigurationControl.DexState getDexState(Context context) {
        return DeviceInfoUtils.getServiceInfo(context);
    }

    /**
     * Drops the cached record so the next getDeviceContextJson builds a new one, which also forces
     * a SmartThings refresh. It is synchronized with that method, so it cannot happen in the
     * middle of an update.
     */
    public static synchronized void reset() {
        deviceContext = null;
    }
}

package com.samsung.android.bixby.agent.common.util.device;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.LocaleList;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.UserManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.accessibility.AccessibilityManager;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.HashUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.e1.ScoverManagerHolder;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.agent.location.util.ConfigurationControl;
import com.samsung.android.sdk.cover.ScoverState;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * Utility class to get device information
 */
public class DeviceInfoUtils {

    private static final String TAG = "DeviceInfoUtils";

    /**
     * Kept only in memory, so it resets to false whenever the process restarts until
     * setDockingState is called again.
     */
    private static boolean dockingState = false;
    private static String salesCode;

    private static Boolean userUnlockedCache;

    public static boolean isDeviceFeatureEnabled(Context context) {
        return Vendor.getConfigurationControl().isFeatureEnabled(context);
    }

    public static boolean isScreenOn(Context context) {
        PowerManager PM = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return PM != null && PM.isInteractive();
    }

    /**
     * Puts the device to sleep if the screen is on.
     */
    public static void goToSleep(Context context) {
        // Does nothing when the screen is already off. The event time uses the uptime clock.
        if (isScreenOn(context)) {
            Vendor.getPowerControl().goToSleep(context, SystemClock.uptimeMillis());
        }
    }

    public static boolean isSamsungFeatureAvailable() {
        return Vendor.getConfigurationControl().isFeatureAvailable();
    }

    public static boolean isS906Model() {
        return FeatureFlag.IS_S906_MODEL.isEnabled();
    }

    public static boolean isS908Model() {
        return FeatureFlag.IS_S908_MODEL.isEnabled();
    }

    public static boolean isWinnerModel() {
        return FeatureFlag.IS_WINNER_MODEL.isEnabled();
    }

    public static boolean isWinner2Model() {
        return FeatureFlag.IS_WINNER2_MODEL.isEnabled();
    }

    public static boolean isQ2Model() {
        return FeatureFlag.IS_Q2_MODEL.isEnabled();
    }

    public static boolean isV2Model() {
        return FeatureFlag.IS_V2_MODEL.isEnabled();
    }

    public static boolean isBloomModel() {
        return FeatureFlag.IS_BLOOM_MODEL.isEnabled();
    }

    public static boolean isVictoryModel() {
        return FeatureFlag.IS_VICTORY_MODEL.isEnabled();
    }

    public static boolean isZodiacModel() {
        return FeatureFlag.IS_ZODIAC_MODEL.isEnabled();
    }

    public static boolean isBloom2Model() {
        return FeatureFlag.IS_BLOOM_2_MODEL.isEnabled();
    }

    public static boolean isFolded() {
        // Reads the fold state through reflection. A missing class or method, a failing call, or a
        // null instance all end in false, so a non-foldable device reads as unfolded. Every
        // successful call is logged.
        try {
            Class<?> clsSemWindowManager = Class.forName("com.samsung.android.view.SemWindowManager");
            Method mtdSWMGetInstance = clsSemWindowManager.getMethod("getInstance");
            Object objSWM = mtdSWMGetInstance.invoke(null);
            if (objSWM != null) {
                // getDeclaredMethod only finds isFolded when it is declared on SemWindowManager
                // itself, not when it is inherited.
                Method mtdIsFolded = clsSemWindowManager.getDeclaredMethod("isFolded");
                boolean isFolded = (boolean) mtdIsFolded.invoke(objSWM);
                LogModule.Common.info(TAG, "isFolded : " + isFolded);
                return isFolded;
            }
        } catch (Exception e) {
            LogModule.Common.error(TAG, "Error : " + e);
        }
        return false;
    }

    /**
     * @return {@code true} when the device is a Bloom 2 model and is folded.
     */
    public static boolean isBloom2Folded() {
        return isBloom2Model() && isFolded();
    }

    /**
     * Returns the fold state of a foldable device
     *
     * @return "Folded", "Unfolded" or {@code null} for a device that does not fold
     */
    public static String getFoldState() {
        // Winner, Winner2 and Q2 take their fold state from isSamsungFeatureSupported. Bloom 2 and
        // Bloom 2 use the reflective isFolded. Any other model gets null, so callers must handle a
        // missing value.
        if (!isWinnerModel() && !isWinner2Model() && !isQ2Model()) {
            if (isBloomFamily()) {
                if (isFolded()) {
                    return "Folded";
                }
                return "Unfolded";
            }
            return null;
        }
        if (isSamsungFeatureSupported()) {
            return "Folded";
        }
        return "Unfolded";
    }

    /**
     * Returns the fold type of the device
     *
     * @return "fold", "flip", "flip2" or "none"
     */
    public static String getFoldType() {
        if (!isWinnerModel() && !isWinner2Model() && !isQ2Model()) {
            // Bloom is tested before Bloom 2, so a device reporting both flags is typed "flip".
            if (isBloomModel()) {
                return "flip";
            }
            if (isBloom2Model()) {
                return "flip2";
            }
            return "none";
        }
        return "fold";
    }

    /**
     * @return {@code true} for a device that folds or flips (any fold type but "none").
     */
    public static boolean isFoldableDevice() {
        return !"none".equals(getFoldType());
    }

    /**
     * Checks whether the device currently docked or not
     *
     * @return {@code true} if the device is docked.
     */
    public static boolean isDocked() {
        return dockingState;
    }

    /**
     * Sets the docking state
     *
     * @param status docking state
     */
    public static void setDockingState(boolean status) {
        LogModule.Common.info(TAG, "setDockingState : " + status);
        dockingState = status;
    }

    /**
     * Returns if this device is supported for home hub
     *
     * @return status - Home hub supported
     */
    public static boolean isHomeHubSupported() {
        return FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled();
    }

    /**
     * Checks whether the device currently docked or not
     * If the device doesn't support home hub,
     * it directly returns false
     *
     * @return {@code true} if the device is docked.
     */
    public static boolean isHomeHubDocked() {
        return isHomeHubSupported() && isDocked();
    }

    public static boolean isBixbyEnabled() {
        // On API levels below 27 the vendor restriction is not consulted at all. Only the sales
        // code list decides.
        return !isBixbyVoiceUnsupported() && (!NewApiWrapper.isAtLeastApi27()
                || !Vendor.getPropertyControl().isBixbyRestricted());
    }

    public static boolean isAnyCoverOpen(Context context) {
        // A null cover state gives false. The cover must be attached and its switch state false.
        ScoverState scoverState = ScoverManagerHolder.getScoverManager(context).getCoverState();

        return scoverState != null &&
                scoverState.attached &&
                scoverState.getSwitchState() == false;
    }

    private static final int SCOVER_WACOM_LEATHER_COVER = 16;
    private static final int SCOVER_WIRELESS_CHARGING_STAND = 17;
    private static final int SCOVER_LED_COVER = 15;

    /**
     * Checks whether the cover type 17 (such as Wireless Charging Stand)
     * attached on the device
     *
     * @return {@code true} if the scover type is 17.
     */
    public static boolean isCoverType17Attached(Context context) {
        ScoverState scoverState = ScoverManagerHolder.getScoverManager(context).getCoverState();

        // Checks attachment and type only. The switch state is ignored here, unlike
        // isCoverType17Open.
        return scoverState != null &&
                scoverState.attached &&
                scoverState.type == SCOVER_WIRELESS_CHARGING_STAND;
    }

    /**
     * Checks whether the cover type 17 (such as Wireless Charging Stand)
     * is attached with its switch state off
     *
     * @return {@code true} if the scover type is 17 and the switch state is off.
     */
    public static boolean isCoverType17Open(Context context) {
        ScoverState scoverState = ScoverManagerHolder.getScoverManager(context).getCoverState();

        return scoverState != null &&
                scoverState.attached &&
                scoverState.getSwitchState() == false &&
                scoverState.type == SCOVER_WIRELESS_CHARGING_STAND;
    }

    public static boolean isCoverType15Open(Context context) {
        ScoverState scoverState = ScoverManagerHolder.getScoverManager(context).getCoverState();

        return scoverState != null &&
                scoverState.attached &&
                scoverState.getSwitchState() == false &&
                scoverState.type == SCOVER_LED_COVER;
    }

    public static String getCoverStateName(Context context) {
        ScoverState scoverState = ScoverManagerHolder.getScoverManager(context).getCoverState();

        // A null state maps to "Unknown", a detached cover to "None", and an attached cover maps
        // from its switch state, with false giving "Closed".
        if (scoverState == null) {
            return "Unknown";
        } else if (!scoverState.attached) {
            return "None";
        } else if (!scoverState.getSwitchState()) {
            return "Closed";
        } else {
            return "Open";
        }
    }

    /**
     * Query the state of native keyguard
     *
     * @return locked state of device, {@code true} when no keyguard service is available
     */
    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager kgm = (KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);
        // Without a KeyguardManager this reports locked. isDeviceLocked below reports unlocked in
        // the same case, so the two cannot be swapped freely.
        if (kgm != null) {
            return kgm.isKeyguardLocked();
        }
        return true;
    }

    /**
     * Checks whether the device is locked or not
     *
     * @return {@code true} if the device is passcode locked.
     */
    public static boolean isDeviceLocked(Context context) {
        KeyguardManager kgm = (KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);
        if (kgm != null) {
            return kgm.isDeviceLocked();
        } else {
            return false;
        }
    }

    /**
     * Checks whether the user is still locked. The cached state is cleared once it reports locked.
     *
     * @return {@code true} if the user is not unlocked yet.
     */
    public static synchronized boolean isUserLocked(Context context) {
        // The cache holds true while the user is still locked. A true result is handed out once
        // and then cleared, so the next call asks UserManager again. A false result is kept for
        // the rest of the process. Without a UserManager the result is false.
        if(userUnlockedCache == null){
            userUnlockedCache = Optional.ofNullable(((UserManager) context
                    .getSystemService(Context.USER_SERVICE)))
                    .map(manager->!manager.isUserUnlocked()).orElse(false);
        }
        if(userUnlockedCache){
            userUnlockedCache = null;
            return true;
        }
        return false;
    }

    /**
     * Checks whether the device provisioned or not
     *
     * @return {@code true} if the device provisioned.
     */
    public static boolean isDeviceProvisioned(Context context) {
        // A missing setting reads as 0, so the device counts as not provisioned.
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVICE_PROVISIONED, 0) != 0;
    }

    /**
     * Checks whether animations are turned off
     *
     * @return {@code true} if the animator duration scale is 0.
     */
    public static boolean isAnimationDisabled(Context context) {
        // An unset scale defaults to 1.0, so it counts as enabled. Only an exact 0.0 counts as
        // disabled.
        return Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) == 0.0f;
    }

    public static int getMusicVolume(Context context) {
        AudioManager audioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // -1 stands for "no AudioManager" and is never a real stream volume.
        return (audioMgr != null) ? audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    /**
     * Gets samsung Model name directly from system service.
     *
     * @return samsung Model name
     */
    public static String getSamsungModel() {
        return Vendor.getPropertyControl().getSamsungModelName();
    }

    /**
     * Gets Build Model name directly from system service.
     *
     * @return Build Model name
     */
    public static String getBuildModel() {
        return Build.MODEL;
    }

    public static String getProductCode() {
        return Vendor.getPropertyControl().getProductCode();
    }

    public static String getDeviceId(Context context) {
        return Vendor.getTelephonyControl().getDeviceId(context);
    }

    /**
     * Get Device Name
     *
     * @return Device Name
     */
    public static String getDeviceName() {
        Context context = ContextHolder.getContext();
        if (null == context) {
            LogModule.Common.error(TAG, "Context is null");
            return "";
        }

        // The same DEVICE_NAME key is tried in System settings first, then in Global settings, and
        // Build.MODEL is used as a last resort. Without a held context the result is "".
        String deviceMainName = Settings.System.getString(context.getContentResolver(),
                Settings.Global.DEVICE_NAME);

        if (!TextUtils.isEmpty(deviceMainName)) {
            return deviceMainName;
        }

        String deviceName = Settings.Global.getString(context.getContentResolver(),
                Settings.Global.DEVICE_NAME);

        return TextUtils.isEmpty(deviceName) ? Build.MODEL : deviceName;
    }

    public static String getSdkVersion() {
        return String.valueOf(android.os.Build.VERSION.SDK_INT);
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getOsIncrementalVersion() {
        return android.os.Build.VERSION.INCREMENTAL;
    }

    /**
     * Checks whether neither the vendor flag nor the beta flag is set
     *
     * @return {@code true} if both flags are unset
     */
    public static boolean isStandardDevice() {
        return !isVendorFlagSet() && !isBetaDevice();
    }

    /**
     * Checks whether the device is shop demo device or not If this function returns truth, device is
     * available only for demo.
     *
     * @return {@code true} if device is for demo
     */
    public static boolean isShopDemoDevice() {
        Context context = ContextHolder.getContext();
        // Without a held context this returns false whatever the demo flags say.
        if (null == context) {
            LogModule.Common.error(TAG, "Context is null");
            return false;
        }
        return FeatureFlag.IS_SHOP_DEMO.isEnabled() || FeatureFlag.IS_LDU_MODEL.isEnabled() || FeatureFlag.IS_VZW_SHOP_DEMO.isEnabled() || FeatureFlag.IS_LDU_SKU.isEnabled();
    }

    /**
     * Checks whether the current user is the owner (user 0)
     *
     * @return {@code true} if the current user id is 0
     */
    public static boolean isOwnerUser() {
        int userId = Vendor.getPropertyControl().getCurrentUserId();
        LogModule.Common.info(TAG, "Current user is  : " + userId);
        // User 0 is the system user on Android. Secondary users and work profiles get other ids.
        return userId == 0;
    }

    public static Locale getLocale() {
        LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
        // Uses the system locale list, not the app's own configuration. An empty list falls back
        // to the JVM default locale.
        return !localeList.isEmpty() ? localeList.get(0) : Locale.getDefault();
    }

    public static String getLanguageTag() {
        return getLocale().toLanguageTag();
    }

    public static boolean isSamsungFeatureSupported() {
        return Vendor.getConfigurationControl().isFeatureSupported();
    }

    public static Integer getPlatformCode() {
        return Vendor.getPropertyControl().getPlatformCode();
    }

    public static boolean isTrustedDevice() {
        return Vendor.getPropertyControl().isTrustedDevice();
    }

    public static boolean isWinnerSupported() {
        return isWinnerModel() && isSamsungFeatureSupported();
    }

    public static boolean isWinner2Device() {
        return isWinner2Model() && isSamsungFeatureSupported();
    }

    public static boolean isQ2DeviceEnabled() {
        return isQ2Model() && isSamsungFeatureSupported();
    }

    public static boolean isV2DeviceEnabled() {
        return isV2Model() && isSamsungFeatureSupported();
    }

    public static boolean isVictoryDeviceEnabled() {
        return isVictoryModel() && isSamsungFeatureSupported();
    }

    public static boolean isZodiacSupported() {
        return isZodiacModel() && isSamsungFeatureSupported();
    }

    public static boolean isSpecialDevice() {
        return isWinner2Device() || isWinnerSupported() || isQ2DeviceEnabled() ||
                isVictoryDeviceEnabled() || isV2DeviceEnabled() || isZodiacSupported();
    }

    // Returns true if this device is one of the known model families
    // (WINNER, WINNER2, Q2, VICTORY, V2, ZODIAC) or the vendor reports it as such.
    public static boolean isKnownDeviceFamily() {
        // Unlike isSpecialDevice, this uses the model flags alone, without
        // isSamsungFeatureSupported, and also accepts the vendor's own special-model report.
        return isWinner2Model() || isWinnerModel() || isQ2Model()
                || isVictoryModel() || isV2Model() || isZodiacModel() || Vendor.getPropertyControl().isSpecialModel();
    }

    public static String getCarrierCode() {
        return Vendor.getConfigurationControl().getCarrierCode();
    }

    public static ConfigurationControl.DexState getServiceInfo(Context context) {
        return Vendor.getConfigurationControl().getState(context);
    }

    public static boolean hasInternetCapability(Context context) {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Requires a validated network, not merely one that claims internet access. A null
            // ConnectivityManager or any other failure is caught and gives false.
            NetworkCapabilities nc = conMgr.getNetworkCapabilities(conMgr.getActiveNetwork());
            if (nc != null) {
                return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            } else {
                return false;
            }
        } catch (Exception e) {
            LogModule.Common.error(TAG, e.getMessage());
        }
        return false;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (null != conMgr) ? conMgr.getActiveNetworkInfo() : null;
    }

    /**
     * Checks whether an active network is available and connected
     *
     * @return {@code true} if the active network is available and connected, {@code false} otherwise.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        // Returns false when there is no active network.
        return (null != activeNetworkInfo) && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
    }

    /**
     * Checks whether the wifi is connected, as long as the network interface is connected (regardless of any IP address).
     *
     * @param context
     * @return true if wifi is connected, otherwise false.
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        // Only the active network is checked, so Wi-Fi that is connected but not the active
        // network gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    // Returns sales code
    public static String getSalesCode() {
        // Fetched lazily and kept in a static field. A null result is not cached, so the lookup
        // runs again on the next call.
        if(salesCode == null) {
            salesCode = fetchSalesCode();
        }
        return salesCode;
    }

    private static String fetchSalesCode() {
        try {
            return Vendor.getPropertyControl().getSalesCode();
        } catch (NoClassDefFoundError e) {
            LogModule.Common.error(TAG, "Failed to get sales code, " + e.getMessage());
            return getSystemProperty("ro.csc.sales_code");
        }
    }

    public static boolean isBixbyVoiceUnsupported() {
        // The list is built again on every call. Matching is exact and case-sensitive, and a null
        // sales code never matches, so an unknown code counts as supported.
        List<String> unSupportedSalesCodes = new ArrayList<String>() {
            {
                add("KDI");
                add("KDR");
                add("QDI");
                add("DCM");
                add("SER");
                add("RKT");
                add("SBM");
            }
        };

        String salesCode = DeviceInfoUtils.getSalesCode();

        if(unSupportedSalesCodes.contains(salesCode)) {
            LogModule.Common.info(TAG, "Bixby voice is not supported, salesCode : " + salesCode);
            return true;
        }

        return false;
    }

    public static boolean isKeyboardCoverAttached(Context context) {
        ScoverState scoverState = ScoverManagerHolder.getScoverManager(context).getCoverState();

        return scoverState != null &&
                scoverState.attached &&
                scoverState.getSwitchState() == false &&
                scoverState.type == SCOVER_WACOM_LEATHER_COVER;
    }

    /**
     * Return SCover Display of the Device
     *
     * @return SCover Display information
     */
    public static Display getCoverDisplay(Context context) {
        DisplayManager displayManager = (DisplayManager) context
                .getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager == null) {
            return null;
        }

        Display[] scoverDisplay = displayManager
                .getDisplays("com.samsung.android.hardware.display.category.VIEW_COVER_DISPLAY");
        // Returns the first display in the cover category, or null when there is none.
        return scoverDisplay.length > 0 ? scoverDisplay[0] : null;
    }

    /**
     * Return second screen display of the foldable
     *
     * @return any second screen display information
     */
    public static Display getSecondaryDisplay(Context context) {
        // Only the Bloom family has a second built-in display to return. Every other model gets
        // null.
        if (!isBloomFamily()) return null;

        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager == null) {
            return null;
        }
        Display[] displays = displayManager.getDisplays("com.samsung.android.hardware.display.category.BUILTIN");
        // [0] is the main display, [1] the second built-in display
        return (displays.length > 1) ?
                displays[1] :
                null;
    }

    /**
     * Triggers keyguard unlock dialog.
     *
     * @param pendingIntent intent to run after the keyguard is gone.
     */
    public static void requestKeyguardUnlock(Context context, PendingIntent pendingIntent) {
        final Intent intent = new Intent();
        // These extras travel with the pending intent to the vendor keyguard control, which
        // performs the dismissal.
        intent.putExtra("dismissIfInsecure", true);
        intent.putExtra("afterKeyguardGone", true);
        Vendor.getKeyguardControl().requestDismissKeyguard(context, pendingIntent, intent);
    }

    /**
     * Starts lock screen fingerprint authentication through reflection.
     *
     * @return {@code true} if the call succeeded, {@code false} otherwise.
     */
    public static boolean startLockScreenFingerprintAuth(Context mContext) {
        KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        // If keyguardManager is null, invoking the instance method throws. A failure inside the
        // method arrives wrapped in InvocationTargetException. Both cases are caught and give
        // false.
        try {
            Class<?> keyguardManagerClass = Class.forName("android.app.KeyguardManager");
            Method semStartLockscreenFingerprintAuth = keyguardManagerClass.getDeclaredMethod("semStartLockscreenFingerprintAuth");
            semStartLockscreenFingerprintAuth.invoke(keyguardManager);
            return true;
        } catch (Exception e) {
            LogModule.Common.error(TAG,"Error on activating lock screen fingerprint auth by Java Reflection: "+e);
            return false;
        }
    }

    /**
     * Return true if this is China region.
     *
     * @return boolean CHN
     */
    public static boolean isChinaRegion() {
        // Case-insensitive here, while isUsCountry matches case-sensitively. A null country ISO
        // gives false in both.
        return "CN".equalsIgnoreCase(getCountryIso());
    }

    public static boolean isChinaMcc(String mcc) {
        // Only MCC 460 and 461 count. An empty or null MCC gives false.
        return !TextUtils.isEmpty(mcc) && ("460".equals(mcc) || "461".equals(mcc));
    }

    public static boolean isUsCountry() {
        return "US".equals(getCountryIso());
    }

    public static String getCountryIso() {
        // When the vendor class is missing, the ISO is read from the raw system property. That
        // value can be null.
        try {
            return Vendor.getPropertyControl().getCountryIso();
        } catch (NoClassDefFoundError e) {
            LogModule.Common.error(TAG, "Failed to get country iso, " + e.getMessage());
            return getSystemProperty("ro.csc.countryiso_code");
        }
    }

    public static boolean isCountryCodeValid() {
        return !TextUtils.isEmpty(getCountryIso());
    }

    public static boolean isRegionFeatureSupported() {
        try {
            return Vendor.getPropertyControl().isRegionFeatureSupported();
        } catch (NoClassDefFoundError e) {
            // When the vendor property class is missing, the region feature is reported as
            // unsupported.
            LogModule.Common.error(TAG, "Failed to get country iso, " + e.getMessage());
            return false;
        }
    }

    public static String getClientIdBase() {
        return getSystemProperty("ro.com.google.clientidbase");
    }

    public static String getClientIdBaseMs() {
        return getSystemProperty("ro.com.google.clientidbase.ms");
    }

    /**
     * Reads a system property for a given key
     *
     * @param key the key of the property
     * @return value with given key or null if property is not available
     */
    private static String getSystemProperty(final String key) {
        String value = null;
        // Only the listed reflection failures are logged, and each of them leaves the result null.
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getDeclaredMethod("get", String.class);
            value = (String) get.invoke(null, key);
        } catch (NoSuchMethodException | ClassNotFoundException
                | IllegalAccessException | InvocationTargetException
                | IllegalStateException e) {
            LogModule.Common.error(TAG, "Unable to get the property");
        }
        return value;
    }

    /**
     * Checks whether the device is a tablet.
     *
     * @return {@code true} if the device is a tablet.
     */
    public static boolean isTablet() {
        return FeatureFlag.IS_TABLET.isEnabled();
    }

    /**
     * Checks whether landscape mode is supported.
     *
     * @return {@code true} if landscape mode is enabled and the device is not a supported Winner device.
     */
    public static boolean isLandscapeSupported() {
        return (FeatureFlag.SUPPORT_LANDSCAPE_MODE.isEnabled() && !isWinnerSupported());
    }

    /**
     * Folded devices: Bloom, including Bloom, Bloom2
     *
     * @return {@code true} if device is folded.
     */
    public static boolean isBloomFamilyFolded() {
        return isBloomFamily() && isFolded();
    }

    /**
     * Bloom, including Bloom, Bloom2
     *
     * @return {@code true} if device is {Bloom, Bloom 2}
     */
    public static boolean isBloomFamily() {
        return isBloomModel() || isBloom2Model();
    }

    public static boolean shouldLaunchOnFrontDisplay(){
        return isBloomFamilyFolded() && FeatureFlag.SHOULD_LAUNCH_ACTIVITY_ON_FRONT_DISPLAY.isEnabled();
    }

    public static Context getStorageContext(final Context context) {
        // While the user is locked, credential-protected storage is not available yet, so callers
        // get the device-protected storage context instead. Because of how isUserLocked caches,
        // two calls in a row can return different contexts.
        return ((isUserLocked(context)) ? context.createDeviceProtectedStorageContext() : context);
    }

    /**
     * Returns true if this device has set any kind of lock mechanism (PIN, Pattern, password)
     *
     * @param context is needed to get keyguard_manager.
     */
    public static boolean isDeviceSecure(final Context context) {
        return Optional.ofNullable((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE))
                .map(km -> km.isDeviceSecure())
                .orElse(false);
    }

    /**
     * Checks whether the fingerprint lock is set and the device is locked
     *
     * @return {@code true} if the fingerprint lock is set and the device is locked, {@code false} otherwise
     */
    public static boolean isFingerprintLockEnabled(Context context) {
        // Only the exact value 1 counts as fingerprint lock, and an unset value reads as 0. The
        // device must also be passcode locked at the time.
        int fingerPrintLockType = Settings.Secure.getInt(context.getContentResolver(), "fingerprint_screen_lock", 0);
        LogModule.Common.info(TAG, "FingerPrintLock :" + fingerPrintLockType);
        return (fingerPrintLockType == 1) && isDeviceLocked(context);
    }

    /**
     * Checks whether the tablet has left side key for bixby or not
     *
     * @return {@code true} if the tablet has a left side Bixby key.
     */
    public static boolean hasLeftSideBixbyKey() {
        return FeatureFlag.IS_BIXBY_SUPPORTED_BY_LEFT_SIDE_KEY.isEnabled();
    }

    /**
     * Whether Bixby is reached through the power key, whose mapping the user can change.
     */
    public static boolean isPowerKeyDevice() {
        return FeatureFlag.IS_BIXBY_SUPPORTED_BY_POWER_KEY.isEnabled();
    }

    public static boolean isSimpleDevice() {
        // A device is simple only when it is neither a known family nor a tablet.
        return !isKnownDeviceFamily() && !isTablet();
    }

    public static String getMccFromSim(Context context) {
        String operator = getSimOperator(context);
        // Operator strings are MCC followed by MNC. "310260" gives MCC "310", and "45005" gives
        // MCC "450".
        if (!TextUtils.isEmpty(operator) && operator.length() >= 3) {
            return operator.substring(0, 3);
        }
        return "";
    }

    public static String getMncFromSim(Context context) {
        String operator = getSimOperator(context);
        // At least 5 characters are needed for an MNC. "45005" gives "05", "310260" gives "260",
        // and a 3 or 4 character operator gives an MCC but an empty MNC.
        if (!TextUtils.isEmpty(operator) && operator.length() >= 5) {
            return operator.substring(3);
        }
        return "";
    }

    private static String getSimOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator is only read once the SIM is ready. Before that, null is returned, and both
        // callers turn it into "".
        if (manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            return manager.getSimOperator();
        }
        LogModule.Common.info(TAG, "Failed to get sim info");
        return null;
    }

    public static boolean isCarrierSupported(Context context) {
        return !isWinnerModel() && NewApiWrapper.isSupportedOnDevice(context);
    }

    public static boolean isVendorFlagSet() {
        return Vendor.getPropertyControl().isVendorFlagSet();
    }

    public static boolean isBetaDevice() {
        return Vendor.getPropertyControl().isBetaDevice();
    }

    public static boolean isVerizonSales() {
        return "VZW".equalsIgnoreCase(getSalesCode());
    }

    /**
     * Checks whether accessibility and touch exploration are enabled
     *
     * @return true if touch exploration is enabled, else false
     */
    public static boolean isTouchExplorationEnabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Touch exploration only counts while accessibility as a whole is enabled.
        return (accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager
                .isTouchExplorationEnabled());
    }

    /**
     * Checks whether the device is an emulator
     *
     * @return {@code true} for an sdk product or when no android id is set
     */
    public static boolean isEmulator(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String product = Build.PRODUCT;
        // A null ANDROID_ID is enough to be treated as an emulator, whatever the product is.
        return "sdk".equals(product) || "google_sdk".equals(product) || androidId == null;
    }

    public static String getMaskedBluetoothAddress(BluetoothDevice device) {
        // Returns an MD5-based Base64 value instead of the address itself. NO_WRAP keeps the
        // encoded value on one line.
        return HashUtils.md5Base64(device.getAddress(), Base64.NO_WRAP);
    }

    public static String getBluetoothDeviceName(BluetoothDevice device) {
        String deviceName;
        try {
            // getName may return null, and stripParentheses passes null through. On newer Android
            // versions a missing Bluetooth permission throws SecurityException, and the
            // placeholder holds no '(' so it survives stripping unchanged.
            deviceName = device.getName();
        } catch (SecurityException e) {
            LogModule.Common.error(TAG, "No permission for BluetoothDevice.getName: " + e.toString());
            deviceName = "UnknownByNoPermission";
        }
        return stripParentheses(deviceName);
    }

    public static String stripParentheses(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        // Only the last '(' is cut. "Headset (A1)" becomes "Headset", and "a (b) (c)" becomes "a
        // (b)". A '(' at index 0 is kept, so "(x)" comes back unchanged. Null and empty values
        // pass through as they are.
        int syntaxPos = value.lastIndexOf('(');
        if(syntaxPos > 0) {
            return value.substring(0, syntaxPos).trim();
        }
        return value;
    }


    public static boolean isEeaDevice(Context context) {
        final PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }
        // Either of the two EEA feature flags is enough. Without a PackageManager the result is
        // false.
        return pm.hasSystemFeature("com.google.android.feature.EEA_DEVICE") || pm.hasSystemFeature("com.google.android.feature.EEA_V2_DEVICE");
    }

    /**
     * Returns an Intent that can be used to invoke authentication in the confirm credentials UI.
     * <p>
     * Before calling the activity corresponding to the returned intent, you should check whether
     * there is a lock screen configured by calling {@link KeyguardManager#isKeyguardSecure()} and
     * display a dialog indicating the action that the user is about to perform is secured by
     * the device's lock screen and include the title of the transaction.
     *
     * @param authDialogText String message to display on authentication dialog.
     * @return the credential confirmation intent.
     */
    public static Intent createCredentialIntent(CharSequence authDialogText) {
        Intent credentialConfirmationIntent = new Intent(
                android.app.KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL);
        credentialConfirmationIntent.putExtra(Intent.EXTRA_TITLE, authDialogText);
        credentialConfirmationIntent.putExtra("disable_fingerprint",true);
        credentialConfirmationIntent.putExtra("disable_iris",true);
        credentialConfirmationIntent.putExtra("disable_intelligent_scan",true);
        // setPackage limits resolution to the settings package, so no other app handling this
        // action receives the title.
        credentialConfirmationIntent.setPackage("com.android.settings");
        return credentialConfirmationIntent;
    }

    public static String getClientType(Context context) {
        final boolean isDocked = DeviceInfoUtils.isHomeHubSupported() && DeviceInfoUtils.isDocked();
        // Docking only counts when home hub is supported. A headless device reports "nextspk" even
        // when undocked.
        return (isDocked || FeatureFlag.IS_HEADLESS_HC.isEnabled()) ? "nextspk" : "mobile";
    }

    public static String getDeviceCategory() {
        return FeatureFlag.IS_HEADLESS_HC.isEnabled()
                ? "speaker"
                : "mobile";
    }

    public static String getBixbyClientName() {
        return FeatureFlag.IS_HEADLESS_HC.isEnabled()
                ? "bixby-speaker"
                : "bixby-mobile";
    }

    public static String getDeviceType() {
        // The headless flag is checked first, so a headless tablet reports "mini_speaker".
        return FeatureFlag.IS_HEADLESS_HC.isEnabled()
                ? "mini_speaker"
                : DeviceInfoUtils.isTablet() ? "tablet" : "phone";
    }

    public static boolean isNightMode(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // uiMode packs several fields, so the night bits are masked out before comparing.
        int currentNightMode = config.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isChargerCompatible() {
        Context context = ContextHolder.getContext();
        if (context == null) return false;

        // Passing a null receiver returns the current sticky battery intent without registering
        // anything, so there is nothing to unregister afterwards.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) return false;

        // A missing plug extra reads as 0, meaning on battery, which falls through to false.
        // Wireless and any other plug type also end in false.
        int chargePlug = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        switch(chargePlug){
            case BatteryManager.BATTERY_PLUGGED_AC:
                // A missing charger_type extra reads as 1, so an AC charger only counts when the
                // extra is present and equal to 0.
                int chargerType = batteryIntent.getIntExtra("charger_type", 1);
                return chargerType == 0;
            case BatteryManager.BATTERY_PLUGGED_USB:
                // Constant-first equals, so a null charger id gives false instead of throwing.
                return ("0x4f4c").equals(Vendor.getPropertyControl().getDebugLevel());
        }

        return false;
    }
}

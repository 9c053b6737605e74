/*
 * Static helpers that answer questions about the watch and its surroundings: display mode, sales
 * and country codes, the parts of the SIM operator code, model and OS strings, network, power and
 * user-lock state, the system locale, the device name and whether a speaker is present. Most
 * answers come straight from platform services or the Vendor property control. The sales and
 * country codes fall back to reading system properties by reflection when the Vendor class cannot
 * be loaded. Two static fields memoize results: the sales code once it is found, and the user-lock
 * answer. Connected-device details come from DevicePreferenceManager, and the stored device alias
 * comes from SettingsDataManager.
 */
package com.samsung.android.bixby.agent.common.util.deviceinfo;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.LocaleList;
import android.os.PowerManager;
import android.os.UserManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public class DeviceInfoUtils {
    private static final String TAG = "DeviceInfoUtils";

    /**
     * Filled lazily by getSalesCode. It stays null while the lookup yields null, so the lookup
     * repeats on each later call until it returns a value.
     */
    public static String sSalesCode;
    /**
     * Memo for isUserLocked, where null means query again. Between calls it only ever holds false,
     * because a true result is cleared before isUserLocked returns.
     */
    public static Boolean sUserLocked;

    /**
     * Masks the night bits of uiMode and compares them with the "yes" value, so both "no" and
     * "undefined" give false.
     */
    public static boolean isDarkModeEnabled(@NonNull Context context) {
        return (context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isCoverClosed(@NonNull Context context) {
        return false;
    }

    public static boolean isDeviceLocked(@NonNull Context context) {
        return false;
    }

    public static boolean isKeyguardLocked(@NonNull Context context) {
        return false;
    }

    public static boolean isLandscapeModeSupported() {
        return Features.SUPPORT_LANDSCAPE_MODE.isEnabled();
    }

    /**
     * A missing "shopdemo" setting reads as 0, so only a stored value of 1 returns true.
     */
    public static boolean isShopDemo(@NonNull Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "shopdemo", 0) == 1;
    }

    /**
     * The first non-null code is kept, and later calls return it without touching the Vendor or
     * reflection lookups.
     */
    public static String getSalesCode() {
        if (sSalesCode == null) {
            sSalesCode = getSalesCodeInternal();
        }
        return sSalesCode;
    }

    /**
     * Only NoClassDefFoundError is caught, which is raised when the Vendor property class cannot
     * be loaded. The fallback reads the system property by reflection and may return null.
     */
    public static String getSalesCodeInternal() {
        try {
            return com.samsung.android.bixby.agent.location.util.Vendor.getPropertyControl().getSalesCode();
        } catch (NoClassDefFoundError e) {
            Log.Common.e(TAG, "Failed to get sales code, " + e.getMessage());
            return getSystemProperties("ro.csc.sales_code");
        }
    }

    /**
     * Uses the same fallback as getSalesCodeInternal but caches nothing, so each call queries
     * again.
     */
    public static String getCountryIsoCode() {
        try {
            return com.samsung.android.bixby.agent.location.util.Vendor.getPropertyControl().getCountryIso();
        } catch (NoClassDefFoundError e) {
            Log.Common.e(TAG, "Failed to get country iso, " + e.getMessage());
            return getSystemProperties("ro.csc.countryiso_code");
        }
    }

    /**
     * The SIM operator string is the MCC followed by the MNC, and the first three characters are
     * the MCC: "12345" gives "123". Null, or fewer than three characters, gives "", and
     * getSimOperator returns null when no SIM is ready.
     */
    public static String getMcc(Context context) {
        String simOperator = getSimOperator(context);
        if (!TextUtils.isEmpty(simOperator) && simOperator.length() >= 3) {
            return simOperator.substring(0, 3);
        }
        return "";
    }

    /**
     * Returns everything after the first three characters and needs a length of at least five:
     * "12345" gives "45", "123456" gives "456" and "1234" gives "".
     */
    public static String getMnc(Context context) {
        String simOperator = getSimOperator(context);
        if (!TextUtils.isEmpty(simOperator) && simOperator.length() >= 5) {
            return simOperator.substring(3);
        }
        return "";
    }

    public static String getNetworkMcc(Context context) {
        String mcc = Vendor.getTelephonyControl().getDeviceId(context);
        return mcc;
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    /**
     * One specific model string is replaced by a fixed token for HTTP headers, and every other
     * model is sent unchanged.
     */
    public static String getModelNameForHttpHeader() {
        if ("SM-R825W".equals(Build.MODEL)) {
            return "newos";
        }
        return Build.MODEL;
    }

    public static String getOSType() {
        return Vendor.getPropertyControl().getLanguage();
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModemType() {
        return Vendor.getPropertyControl().isFoldType() ? "BT" : "LTE";
    }

    public static Integer getSepVersion() {
        return Vendor.getPropertyControl().getPlatformCode();
    }

    public static String getDeviceType() {
        return "watch";
    }

    public static String getDeviceSubtype() {
        return "watch";
    }

    public static String getBixbyDeviceType() {
        return "bixby-watch";
    }

    public static String getSdkVer() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * The literal is the receiver of the case-insensitive compare, so a null country code gives
     * false instead of throwing.
     */
    public static boolean isChinaDevice() {
        return "CN".equalsIgnoreCase(getCountryIsoCode());
    }

    public static boolean isVZWDevice() {
        return "VZW".equalsIgnoreCase(getSalesCode());
    }

    /**
     * The list of sales codes is rebuilt on every call. Matching is exact and case-sensitive,
     * unlike isVZWDevice, and a null sales code is not in the list, so it gives false.
     */
    public static boolean isBixbyNotSupportedDevice() {
        List<String> bixbyNotSupportedDeviceList = new ArrayList<String>() {{
            add("KDI");
            add("KDR");
            add("QDI");
            add("DCM");
            add("SER");
            add("RKT");
            add("SBM");
        }};
        String salesCode = getSalesCode();
        if (bixbyNotSupportedDeviceList.contains(salesCode)) {
            Log.Common.i(TAG, "Bixby voice is not supported, salesCode : " + salesCode);
            return true;
        }
        return false;
    }

    public static boolean isBixbySupportedByPowerKey() {
        return com.samsung.android.bixby.agent.location.util.Vendor.getPropertyControl().isBixbySupportedByPowerKey();
    }

    /**
     * Only the active network is checked, and it must be both available and connected.
     */
    public static boolean isNetworkAvailable(@NonNull Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    /**
     * True only when the active network is connected and its type is Wi-Fi.
     */
    public static boolean isWifiAvailable(@NonNull Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * A missing PowerManager counts as not interactive.
     */
    public static boolean isPowerManagerInteractive(@NonNull Context context) {
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        return (powerManager != null && powerManager.isInteractive());
    }

    /**
     * A missing UserManager is treated as unlocked. A false result stays memoized, so later calls
     * skip the service. A true result is cleared, so each call made while the user is locked
     * queries again, and the first call after unlock caches false.
     */
    public static boolean isUserLocked(@NonNull Context context) {
        if (sUserLocked == null) {
            sUserLocked = Optional.ofNullable(context.getSystemService(UserManager.class))
                    .map(u -> {
                        return !u.isUserUnlocked();
                    })
                    .orElse(false);
        }

        // Clearing the memo here stops a "locked" answer from outliving the unlock.
        if (sUserLocked) {
            sUserLocked = null;
            return true;
        }

        return false;
    }

    /**
     * While the user is locked, callers get a device-protected storage context. After unlock they
     * get the context they passed in.
     */
    public static Context getDeviceProtectedStorageContext(@NonNull Context context) {
        if (isUserLocked(context)) {
            return context.createDeviceProtectedStorageContext();
        }
        return context;
    }

    /**
     * Reads the locale list of the system resources rather than the app's configuration, taking
     * the first entry and falling back to the JVM default when the list is empty.
     */
    public static Locale getSystemLocale() {
        LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
        Locale defaultLocale;
        if (!localeList.isEmpty()) {
            defaultLocale = localeList.get(0);
        } else {
            defaultLocale = Locale.getDefault();
        }
        return defaultLocale;
    }

    /**
     * Returns a BCP 47 tag such as "en-US".
     */
    public static String getSystemLocaleAsString() {
        return getSystemLocale().toLanguageTag();
    }

    /**
     * Cuts the text at the last '(' and trims it, so "Main St (Home)" becomes "Main St". A '(' at
     * index 0 is left alone, so "(Home)" stays unchanged, and null or empty input is returned as
     * given.
     */
    public static String removeAddressSuffix(String address) {
        if (TextUtils.isEmpty(address)) {
            return address;
        }
        int parenPos = address.lastIndexOf('(');
        if (parenPos > 0) {
            address = address.substring(0, parenPos).trim();
        }
        return address;
    }

    /**
     * Returns null when ConnectivityManager is missing or no network is active, and both network
     * checks above treat null as no connection.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        final ConnectivityManager connectivityManager =
                context.getSystemService(ConnectivityManager.class);
        return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    }

    /**
     * Calls the static SystemProperties.get(String) by reflection, and invoke ignores its receiver
     * for a static method. Each of the listed reflective failures is logged and yields null.
     */
    public static String getSystemProperties(String key) {
        String value = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            value = (String) (get.invoke(c, key));
        } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException
                | InvocationTargetException | IllegalStateException e) {
            Log.Common.e(TAG, "Unable to get the property");
        }

        return value;
    }

    /**
     * Returns null unless the SIM state is READY, which is why getMcc and getMnc test for empty
     * input first.
     */
    public static String getSimOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null || telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            Log.Common.i(TAG, "Failed to get sim info");
            return null;
        }
        return telephonyManager.getSimOperator();
    }

    /**
     * The name is resolved in this order: stored alias, then the Bluetooth adapter name, which is
     * written back as the alias, then the model name, which is returned but not stored. Without an
     * application context the method returns "" before touching settings.
     */
    public static String getDeviceName() {
        if (CommonContextHolder.getApplicationContext() == null) {
            Log.Common.e(TAG, "Context is null");
            return "";
        }

        String deviceName = SettingsDataManager.getString("watchAliasName");
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = BluetoothAdapter.getDefaultAdapter().getName();
            setDeviceName(deviceName);
        }

        // Reached when both the alias and the adapter name are empty.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = getModelName();
        }

        return deviceName;
    }

    public static void setDeviceName(String deviceName) {
        SettingsDataManager.setString("watchAliasName", deviceName);
    }

    public static String getDefaultDeviceName() {
        return Vendor.getConfigurationControl().getCarrierCode();
    }

    public static boolean isWifiModel() {
        return Vendor.getPropertyControl().isFoldType();
    }

    // check if speaker is enabled
    public static boolean isSpeakerEnabled(Context context) {
        // Only output devices are scanned, and the method returns true as soon as a built-in
        // speaker appears.
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        AudioDeviceInfo[] devices_opt = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        if (devices_opt != null && devices_opt.length > 0) {
            for (AudioDeviceInfo device : devices_opt) {
                if (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null stored value becomes "", the same as the preference default.
     */
    public static String getConnectedDeviceOsVersion() {
        String connectedDeviceOsVersion = DevicePreferenceManager.getConnectedDeviceOsVersion();
        if (connectedDeviceOsVersion == null) {
            return "";
        }

        return connectedDeviceOsVersion;
    }

    /**
     * A null stored value becomes the same default string that DevicePreferenceManager uses.
     */
    public static String getConnectedDeviceManufacturer() {
        String connectedDeviceManufacturer = DevicePreferenceManager.getConnectedDeviceManufacturer();
        if (connectedDeviceManufacturer == null) {
            return "samsung";
        }

        return connectedDeviceManufacturer;
    }
}

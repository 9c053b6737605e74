/*
 * Static helpers that read device, locale, region, power, network, notification and package facts
 * from Android system services, the package manager and system properties, so callers never touch
 * those APIs directly. The methods keep no state and mostly stand alone. Several of them share one
 * reflective reader of android.os.SystemProperties, and the three region checks all go through
 * getCountryIsoCode. Failures are generally logged through SmpLog and turned into a fallback value
 * (null, empty string, -1, false, "na" or 0) rather than thrown. getSignatures and
 * isNotificationChannelEnabled are the methods that declare checked exceptions to their callers.
 */
package com.samsung.android.sdk.smp.util;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.PowerManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.wearable.phone.PhoneDeviceType;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.android.sdk.smp.internal.exception.ChannelNotCreatedException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceUtils {
    private static final String TAG = "b";

    /**
     * Returns the empty string when the package manager cannot find the app's own package.
     * Otherwise it returns whatever versionName the package info holds, which may itself be null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (NameNotFoundException e) {}
        return versionName;
    }

    /**
     * Returns the raw UsageStatsManager bucket constant. The service reference is used without a
     * check, so that service and getAppStandbyBucket (added in API 28) must exist on the running
     * platform.
     */
    public static int getAppStandbyBucket(Context context) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
        int bucket = usageStatsManager.getAppStandbyBucket();
        return bucket;
    }

    /**
     * Reads the ro.csc.countryiso_code system property and trims surrounding whitespace. An empty
     * value is returned unchanged, and a reflection failure is logged and yields null, so callers
     * must handle both null and empty.
     */
    public static String getCountryIsoCode() {
        try {
            String countryCode = getSystemProperty("ro.csc.countryiso_code");
            if (!TextUtils.isEmpty(countryCode)) countryCode = countryCode.trim();
            return countryCode;
        }
        catch (Exception e) {
            SmpLog.warn(TAG, "get country iso code fail. " + e.toString());
        }
        return null;
    }

    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getDeviceModel() {
        String model = android.os.Build.MODEL;
        return model;
    }

    /**
     * Builds language_country from the default locale, for example "en_US". If the locale has no
     * country, the result ends with a bare underscore, like "en_".
     */
    public static String getLocale() {
        Locale defaultLocale = Locale.getDefault();
        return defaultLocale.getLanguage().trim() + "_" + defaultLocale.getCountry().trim();
    }

    public static String getLanguage() {
        Locale defaultLocale = Locale.getDefault();
        return defaultLocale.getLanguage().trim();
    }

    /**
     * The watch feature is only checked above KitKat (API 19). Any KitKat or older device
     * therefore reports "Android" whatever its hardware.
     */
    public static String getDeviceOsName(final Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "AndroidWear";
        }
        return "Android";
    }

    public static boolean isAndroidWear(Context context) {
        return "AndroidWear".equals(getDeviceOsName(context));
    }

    /**
     * A watch shows only the one notification style its small screen fits.
     */
    public static boolean isLimitedStyleDevice(Context context) {
        return isAndroidWear(context);
    }

    /**
     * A watch is "type3" whatever its width. Otherwise a smallest width of 600dp or more gives
     * "type2", and anything narrower, for example a 411dp phone, stays "type1".
     */
    public static String getScreenType(Context context) {
        String screenType = "type1";
        if (isAndroidWear(context)) {
            screenType = "type3";
        } else {
            Configuration config = context.getResources().getConfiguration();
            if (config.smallestScreenWidthDp >= 600) {
                screenType = "type2";
            }
        }
        return screenType;
    }

    /**
     * Reads ApplicationInfo.enabled for the calling package and inverts it. If the lookup throws,
     * the error is logged and the app is reported as not disabled.
     */
    public static boolean isAppDisabled(Context context) {
        final PackageManager pm = context.getPackageManager();
        boolean enabled = false;
        try {
            final ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            enabled = info.enabled;
        } catch (Exception e) {
            SmpLog.error(TAG, "isAppDisabled error. " + e.toString());
            return false;
        }
        return !enabled;
    }

    /**
     * Returns true only when a PowerManager exists and reports battery saver. The inner SDK check
     * repeats the LOLLIPOP requirement, so an older device falls through to false instead of
     * calling a missing method.
     */
    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    public static boolean isPowerSaveOn(Context context) {
        boolean isPowerSave = false;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && powerManager != null && powerManager.isPowerSaveMode()) {
            isPowerSave = true;
        }

        if (isPowerSave) SmpLog.info(TAG, "power save mode on");
        return isPowerSave;
    }

    /**
     * Compares the caller's own package name to com.sec.spp.push. A null context counts as not
     * being that package.
     */
    public static boolean isSppPackage(Context context) {
        if (context != null)
            return "com.sec.spp.push".equals(context.getPackageName());
        else
            return false;
    }

    /**
     * Defaults to true (screen on) when either the context or the PowerManager is missing. From
     * KitKat Watch (API 20) isInteractive is used; older releases fall back to the deprecated
     * isScreenOn.
     */
    public static boolean isScreenOn(Context context) {

        if(context == null)
            return true;

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if(powerManager == null)
            return true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
            return powerManager.isInteractive();
        else
            return powerManager.isScreenOn();
    }

    /**
     * Data Saver status exists only from Android N (API 24), so earlier releases, or a missing
     * ConnectivityManager, report false. Only RESTRICT_BACKGROUND_STATUS_ENABLED counts: a status
     * of whitelisted or disabled gives false.
     */
    public static boolean isDataSaverOn(Context context) {
        boolean isDataSaver = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && connectivityManager != null && connectivityManager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
            isDataSaver = true;
        }

        if (isDataSaver) SmpLog.info(TAG, "data saver mode on");
        return isDataSaver;
    }

    /**
     * Delegates to checkProductShip, which falls back to true when neither the property nor the
     * reflective lookup can be read.
     */
    public static boolean isProductShip() {
        return checkProductShip();
    }

    /**
     * Judges direction from the first character of the default locale's display name. A name
     * starting with a strong right-to-left or Arabic letter gives true, while a Latin first letter
     * gives false.
     */
    public static boolean isRtlLocale() {
        boolean isRtl = false;
        String text;
        byte directionality;
        Locale locale = Locale.getDefault();
        if (locale != null) {
            text = locale.getDisplayName();
            directionality = Character.getDirectionality(text.charAt(0));
            if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT) {
                isRtl = true;
            }
        }
        return isRtl;
    }

    /**
     * Accepts both the two-letter "CN" and three-letter "CHN" forms. A null code fails both equals
     * checks and gives false.
     */
    public static boolean isChinaCountry() {
        final String country = getCountryIsoCode();
        boolean isChina = "CN".equals(country) || "CHN".equals(country);
        return isChina;
    }

    /**
     * Null or empty codes are logged and rejected before the switch, which matters because
     * switching on a null String throws NullPointerException. Both two- and three-letter codes for
     * Hong Kong and Macau match.
     */
    public static boolean isHongKongOrMacau() {
        final String country = getCountryIsoCode();

        if (TextUtils.isEmpty(country)) {
            SmpLog.error(TAG, "country iso code is empty");
            return false;
        } else {
            switch (country) {
                case "HK":
                case "MO":
                case "HKG":
                case "MAC":
                    return true;
            }
        }

        return false;
    }

    /**
     * Runs the same test as isHongKongOrMacau, widened with the mainland codes, and logs the code
     * before checking.
     */
    public static boolean isChinaOrHkMacauRegion() {
        final String country = getCountryIsoCode();
        SmpLog.infoSmp(TAG, "country : " + country);

        if (TextUtils.isEmpty(country)) {
            SmpLog.error(TAG, "country iso code is empty");
            return false;
        } else {
            switch (country) {
                // The mainland labels fall through into the shared return true below.
                case "CN":
                case "CHN":

                case "HK":
                case "MO":
                case "HKG":
                case "MAC":
                    return true;
            }
        }

        return false;
    }

    // Returns true when notifications of the app, or of the given channel, are blocked.
    public static boolean isNotificationChannelEnabled(final Context context, final String channelId) throws ChannelNotCreatedException {
        // The app-wide block is checked before the channel, so a blocked app reports true for
        // every channel. A named channel that was never created throws ChannelNotCreatedException rather than
        // returning a value.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a NotificationManager nothing can be read, so the answer is not blocked.
            if (nm == null) return false;

            if (nm.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return true;
            }

            if (!TextUtils.isEmpty(channelId)) {
                NotificationChannel channel = nm.getNotificationChannel(channelId);

                if (channel == null) {
                    SmpLog.error(TAG, "channel not created : " + channelId);
                    throw new ChannelNotCreatedException();
                }

                return channel.getImportance() == NotificationManager.IMPORTANCE_NONE;
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Before channels existed, this branch calls AppOpsManager.checkOp by reflection,
            // passing op number 11, the app's uid and its package name. Any mode other than
            // MODE_ALLOWED counts as blocked, and any reflection failure counts as not blocked.
            try {
                Object appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE);

                Class<?> clazz = Class.forName("android.app.AppOpsManager");
                Method method = clazz.getMethod("checkOp", new Class[]{int.class, int.class, String.class});
                int value = (Integer) method.invoke(appOpsManager, new Object[]{
                        11, context.getApplicationInfo().uid, context.getPackageName()});

                return value != AppOpsManager.MODE_ALLOWED;

            } catch (Exception e) {
                return false;
            }
        }

        // Reached on O and later when channelId is null or empty and the app-wide check passed,
        // and on releases older than KitKat.
        return false;
    }

    /**
     * Scans the notifications this app currently has posted and matches by id only, ignoring the
     * tag. For example, two posted notifications with id 7 and different tags both make id 7
     * visible.
     */
    public static boolean isNotificationVisible(Context context, int notificationId) {
        boolean visible = false;

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] notifications = nm.getActiveNotifications();

        for (StatusBarNotification notification : notifications) {
            if (notification.getId() == notificationId) {
                visible = true;
                break;
            }
        }

        SmpLog.info(TAG, "notification(" + notificationId + ") visible : " + visible);

        return visible;
    }

    /**
     * Any lookup failure, such as NameNotFoundException for an absent package, is logged and
     * reported as not installed.
     */
    public static boolean isPackageInstalled(final Context context, final String packageName) {
        final PackageManager pm = context.getPackageManager();

        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            return info != null;
        } catch (Exception e) {
            SmpLog.error(TAG, "isPkgInstalled error. " + e.toString());
        }

        return false;
    }

    /**
     * Below Android P (API 28) the legacy GET_SIGNATURES array is returned; from P on,
     * signingInfo's APK content signers are used. An unknown package propagates
     * NameNotFoundException to the caller.
     */
    public static Signature[] getSignatures(Context context, String packageName) throws NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        }
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
    }

    /**
     * -1 marks a missing package or meta-data bundle. A bundle without the sdkvint entry yields
     * Bundle.getInt's default of 0 instead.
     */
    public static int getSdkVersionInt(final Context context, final String packageName) {
        Bundle metaData = getPackageMetaData(context, packageName);
        if (metaData == null) {
            SmpLog.warn(TAG, "fail to get sdk version(int)");
            return -1;
        }
        return metaData.getInt("com.samsung.android.sdk.smp.sdkvint");
    }

    public static String getSdkVersion(final Context context) {
        return getSdkVersionForPackage(context, context.getPackageName());
    }

    /**
     * Returns "" when the package or its meta-data cannot be read, but null when the bundle exists
     * without the sdkv entry, so callers must handle both.
     */
    public static String getSdkVersionForPackage(final Context context, final String packageName) {
        Bundle metaData = getPackageMetaData(context, packageName);
        if (metaData == null) {
            SmpLog.warn(TAG, "fail to get sdk version");
            return "";
        }
        return metaData.getString("com.samsung.android.sdk.smp.sdkv");
    }

    /**
     * Shared by both SDK-version readers. It rejects a null or empty package name up front and
     * turns any package-manager failure into null after logging. ApplicationInfo.metaData is
     * itself null when the package declares no meta-data.
     */
    private static Bundle getPackageMetaData(final Context context, final String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            SmpLog.warn(TAG, "fail to get metadata. package is null");
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return ai.metaData;
        } catch (Exception e) {
            SmpLog.warn(TAG, "fail to get metadata. " + e.toString());
            return null;
        }
    }

    /**
     * Non-watch devices get null. On a watch, the companion phone type from the wearable support
     * library maps to "Android" or "iOS", and any other value stays "unknown".
     */
    public static String getWearPlatformName(Context context) {
        if (!DeviceUtils.isAndroidWear(context)) {
            return null;
        }

        String platformName = "unknown";
        int type = PhoneDeviceType.getPhoneDeviceType(context);
        switch (type) {
            case PhoneDeviceType.DEVICE_TYPE_ANDROID:
                platformName = "Android";
                break;
            case PhoneDeviceType.DEVICE_TYPE_IOS:
                platformName = "iOS";
                break;
        }
        return platformName;
    }

    /**
     * Reads the ro.csc.sales_code system property untrimmed. Null comes back if reflection fails.
     */
    public static String getCscCode() {
        String cscCode = null;
        try {
            cscCode = getSystemProperty("ro.csc.sales_code");
        }
        catch (Exception e) {
            SmpLog.warn(TAG, "get csc code fail. " + e.toString());
        }
        return cscCode;
    }

    /**
     * The MCC is the first three characters of the SIM operator code, so "310260" gives "310". It
     * is read only when the SIM state is READY and the code is longer than three characters;
     * otherwise the result is null.
     */
    public static String getSimMcc(Context context) {
        String mcc = null;
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            if (TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState()) {
                final String simOperator = telephonyManager.getSimOperator();
                if (!TextUtils.isEmpty(simOperator) && simOperator.length() > 3) {
                    mcc = simOperator.substring(0, 3);
                }
            }
        }
        return mcc;
    }

    /**
     * Uses the same split as getSimMcc, but on the registered network's operator and with no
     * SIM-state check, so no SIM needs to be ready.
     */
    public static String getNetworkMcc(Context context) {
        String mcc = null;
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            final String networkOperator = telephonyManager.getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() > 3) {
                mcc = networkOperator.substring(0, 3);
            }
        }
        return mcc;
    }

    /**
     * The MNC is everything after the first three characters, so "310260" gives "260" and "405854"
     * gives "854". The same READY and length guards as getSimMcc apply.
     */
    public static String getSimMnc(Context context) {
        String mnc = null;
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            if (TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState()) {
                final String simOperator = telephonyManager.getSimOperator();
                if (!TextUtils.isEmpty(simOperator) && simOperator.length() > 3) {
                    mnc = simOperator.substring(3);
                }
            }
        }
        return mnc;
    }

    /**
     * Network-side counterpart of getSimMnc, again without a SIM-state check.
     */
    public static String getNetworkMnc(Context context) {
        String mnc = null;
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            final String networkOperator = telephonyManager.getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() > 3) {
                mnc = networkOperator.substring(3);
            }
        }
        return mnc;
    }

    /**
     * Starts from true, so any failure on either path counts as a production ship build. From
     * Android Q (API 29) the ro.product_ship property must equal "true" exactly; before Q, a
     * reflective Debug.isProductShip() call must return 1.
     */
    private static boolean checkProductShip() {
        boolean isPs = true;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            try {
                String isProductship = getSystemProperty("ro.product_ship");
                isPs = "true".equals(isProductship);
            } catch (Throwable e) {
                Log.e(TAG, e.getMessage());
            }
        } else {
            try {
                Method isProductShipMethod = Debug.class.getMethod("isProductShip");
                isPs = ((Integer) isProductShipMethod.invoke(null))==1;
            } catch (Throwable e) {
                Log.e(TAG, e.getMessage());
            }
        }

        return isPs;
    }

    /**
     * Labels the active network "eth", "wifi", "bt", a cellular subtype number, "mobile" or "na".
     * Transports are tested in that order, so a network reporting both Wi-Fi and cellular is
     * labelled "wifi". A missing ACCESS_NETWORK_STATE permission, a missing manager or no active
     * network all give "na".
     */
    public static String getNetworkTypeName(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PERMISSION_GRANTED) {
            SmpLog.warn(TAG, "Need permission ACCESS_NETWORK_STATE");
            return "na";
        }

        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            SmpLog.error(TAG, "ConnectivityManager is null");
            return "na";
        }

        // From Marshmallow (API 23) transports come from the NetworkCapabilities of the active
        // Network. Older releases use the deprecated NetworkInfo type constants.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if(network == null) {
                SmpLog.error(TAG, "Network is null");
                return "na";
            }

            NetworkCapabilities activeNetwork = cm.getNetworkCapabilities(network);

            if (activeNetwork == null) {
                SmpLog.error(TAG, "NetworkCapabilities is null");
                return "na";
            }

            if(activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "eth";
            if(activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))     return "wifi";
            if(activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) return "bt";

            if(activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                final int subType = getTelephonyNetworkType(context);
                // The cellular label is the raw TelephonyManager network type as a decimal string,
                // so 13 becomes "13". 0, which getTelephonyNetworkType also returns when it cannot
                // read the type, becomes "mobile".
                return subType == 0 ? "mobile" : Integer.toString(subType);
            }
        } else {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            if (activeNetwork == null) {
                SmpLog.error(TAG, "NetworkInfo is null");
                return "na";
            }

            if(activeNetwork.getType() == ConnectivityManager.TYPE_ETHERNET) return "eth";
            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)     return "wifi";
            if(activeNetwork.getType() == ConnectivityManager.TYPE_BLUETOOTH) return "bt";

            if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                final int subType = getTelephonyNetworkType(context);
                return subType == 0 ? "mobile" : Integer.toString(subType);
            }
        }

        // Reached for any transport or type not listed above.
        return "na";
    }

    /**
     * Returns 0, the value of NETWORK_TYPE_UNKNOWN, when READ_PHONE_STATE is not granted or
     * TelephonyManager is missing. The explicit permission check is what the MissingPermission
     * suppression relies on. From N (API 24) the data network type is read; before that, the
     * general network type.
     */
    @SuppressLint("MissingPermission")
    private static int getTelephonyNetworkType(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PERMISSION_GRANTED) {
            SmpLog.warn(TAG, "Need permission READ_PHONE_STATE");
            return 0;
        }

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if(tm == null) {
            SmpLog.error(TAG, "TelephonyManager is null");
            return 0;
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return tm.getDataNetworkType();
        } else {
            return tm.getNetworkType();
        }
    }

    /**
     * Returns the caller's targetSdkVersion from its own package info, or -1 for a null context or
     * any lookup failure.
     */
    public static int getTargetSdkVersion(Context context) {
        if (context != null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                int targetSdk = pi.applicationInfo.targetSdkVersion;
                SmpLog.info(TAG, "target version : " + targetSdk);
                return targetSdk;
            } catch (Exception e) {
                SmpLog.error(TAG, e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Settings.canDrawOverlays exists only from Marshmallow (API 23), so callers must not reach
     * this on older releases.
     */
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Returns true only for the exact floating-feature value "force_activation_mode". Catching
     * Error as well as Exception means a device where SemFloatingFeature cannot be loaded falls
     * back to false.
     */
    public static boolean isSppActivationForced() {
        try{
            String activationMode = SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_SMP_CONFIG_SPP_ACTIVATION_MODE");

            SmpLog.info(TAG, "spp activation feature : "+activationMode);
            return "force_activation_mode".equals(activationMode);

        } catch(Exception | Error ignored) {
        }

        return false;
    }

    /**
     * Calls the hidden static SystemProperties.get(String) by reflection, passing the class object
     * as the receiver, which a static invoke ignores. Reflection failures are thrown to callers,
     * and each caller catches them and picks its own fallback.
     */
    private static  String getSystemProperty(String key) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final Class<?> clazz = Class.forName("android.os.SystemProperties");
        final Method method = clazz.getMethod("get", String.class);

        final String value = (String) method.invoke(clazz, key);

        return value;
    }
}

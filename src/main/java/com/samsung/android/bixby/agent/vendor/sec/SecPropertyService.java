/*
 * Answers device-property questions for PropertyControl from floating features, CSC features,
 * system properties, PackageManager and Build fields. Most methods perform one lookup, turning
 * strings into booleans by emptiness, prefix, substring or case-insensitive comparison.
 * getCodename builds on getPlatformCode, isTrustedDevice on getWarrantyBit, and getSepVersion on
 * the private isSemAvailable check before deriving a version number. Several members return fixed
 * values without any lookup. Nothing is cached, so each call re-reads its source.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.os.Build;
import android.os.SemSystemProperties;
import android.os.UserHandle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.location.util.PropertyControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;
import com.samsung.android.feature.SemCscFeature;
import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.android.gesture.SemMotionRecognitionManager;

public class SecPropertyService implements PropertyControl {

    private static final String TAG = "SecPropertyService";

    /**
     * True if either of the two system features is declared; both are checked, and a missing
     * PackageManager gives false.
     */
    private static boolean isSemAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            VendorLog.error(TAG, "Getting PackageManager failed");
            return false;
        }

        boolean isSem = false;

        if (packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile")) {
            isSem = true;
        }
        if (packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite")) {
            isSem = true;
        }

        VendorLog.info(TAG, "isSemAvailable: " + isSem);

        return isSem;
    }

    @Override
    public boolean isDisplayCutoutSupported() {
        return SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_DISPLAY_CUTOUT", false);
    }

    @Override
    public String getDeviceAddress(AudioDeviceInfo audioDeviceInfo) {
        if (audioDeviceInfo == null) {
            VendorLog.error(TAG, "Null audioDeviceInfo");
            return null;
        }

        // Null input returns null before the address call.
        return audioDeviceInfo.semGetAddress();
    }

    @Override
    public boolean isHomeHubSupported() {
        try {
            // Support is inferred from the config string being non-null and non-empty; any
            // exception while reading it yields false.
            String value = SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_COMMON_CONFIG_HOMEHUB");
            return !TextUtils.isEmpty(value);
        } catch (Exception e) {
            VendorLog.error(TAG, e.getMessage());
            return false;
        }
    }

    @Override
    public String getCodename() {
        // Returns "google_blur" only when the partial-blur flag is set and the platform code is at
        // least 130000; e.g. flag set with 120500 gives "none", with 130000 gives "google_blur".
        if (!SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_GRAPHICS_SUPPORT_PARTIAL_BLUR")
                || getPlatformCode() < 130000) {
            return "none";
        }
        return "google_blur";
    }

    @Override
    public int getFeatureLevel(Context context, String name) {
        if (context == null) {
            VendorLog.error(TAG, "Null context");
            return 0;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            VendorLog.error(TAG, "Getting PackageManager failed");
            return 0;
        }

        // Returns 0 for a null context or PackageManager; otherwise the vendor call reports the
        // level of the named feature.
        return packageManager.semGetSystemFeatureLevel(name);
    }

    @Override
    public int getCurrentUserId() {
        return ActivityManager.semGetCurrentUser();
    }

    @Override
    public String getModel() {
        return SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_FRAMEWORK_CONFIG_COVER");
    }

    @Override
    public boolean isBixbySupportedBySideKey() {
        boolean isWatch = SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_SETTINGS_SUPPORT_FUNCTION_KEY_MENU");
        VendorLog.info(TAG, "Bixby config SideKey : " + isWatch);
        return isWatch;
    }

    @Override
    public boolean isEmulator() {
        // The feature key is supplied by VendorSecApiWrapper rather than fixed here.
        return SemFloatingFeature.getInstance().getBoolean(VendorSecApiWrapper.getFoldableFeatureKey());
    }

    @Override
    public void setCountryCodeSupplier(PropertyChangeListener propertyChangeListener) {
        // no need to implement
    }

    @Override
    public int getScreenDensity() {
        // Fixed value; no display query is made.
        return 1082;
    }

    @Override
    public void sendBroadcast(Context context, Intent intent) {
        try {
            // Delivers to all users via UserHandle.SEM_ALL; any exception is logged and dropped.
            context.sendBroadcastAsUser(intent, UserHandle.SEM_ALL);
        } catch (Exception e) {
            VendorLog.error(TAG, e.getMessage());
        }
    }

    @Override
    public String getProductCode() {
        // Empty string when the property is unset.
        return SemSystemProperties.get("ril.product_code", "");

    }

    @Override
    public boolean isJapanRegion() {
        String brandReplaceCheck = SemCscFeature.getInstance().getString("CscFeature_Common_ReplaceSecBrandAsGalaxy");
        // Only TRUE in any letter case counts; a null or empty value gives false.
        return !TextUtils.isEmpty(brandReplaceCheck) && "TRUE".equalsIgnoreCase(brandReplaceCheck);
    }

    @Override
    public String getDebugLevel() {
        String value = "";
        try {
            // Any exception while reading returns an empty string instead of propagating.
            value = SemSystemProperties.get("ro.boot.debug_level");
            VendorLog.info(TAG, "debug_level " + value);
        } catch (Exception e) {
            VendorLog.error(TAG, "getDebugLevel : " + e.getMessage());
            return "";
        }
        return value;
    }

    @Override
    public String getWarrantyBit() {
        String warranty = "";
        try {
            // An exception here also yields an empty string, which isTrustedDevice treats as
            // untrusted.
            warranty = SemSystemProperties.get("ro.boot.warranty_bit");
            VendorLog.info(TAG, "getWarrantyBit : warranty - " + warranty);
        } catch (Exception e) {
            VendorLog.error(TAG, "getWarrantyBit : Error, while checking warranty_bit");
            return "";
        }
        return warranty;
    }

    @Override
    public boolean isSpecialModel() {
        String cscName = SemSystemProperties.get("ril.official_cscver");
        // Prefix match on the official CSC version; a null value returns false.
        if (cscName != null && cscName.startsWith("G8870CFE")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isFoldType() {
        // A missing property defaults to "no", so only an explicit yes in any letter case gives
        // true.
        String ratConfig = SemSystemProperties.get("ro.radio.noril", "no");
        return "yes".equalsIgnoreCase(ratConfig);
    }

    @Override
    public boolean isDomesticOtaStart() {
        return SemSystemProperties.getBoolean("ril.domesticOtaStart", false);
    }

    @Override
    public boolean isTablet() {
        String platform = SemSystemProperties.get("ro.build.characteristics");
        // Substring match, so a value such as "tablet,nosdcard" returns true; null returns false.
        if (platform != null && platform.contains("tablet")) {
            return true;
        }
        return false;
    }

    @Override
    public float getSepVersion(Context context) {
        if (context == null) {
            VendorLog.error(TAG, "Null context");
            return -1;
        }

        // -1 marks either a null context or a device declaring neither feature.
        if (!isSemAvailable(context)) {
            return -1;
        }

        // Subtracts 90000 and splits the rest: 130100 gives 40100, then 40100/10000 = 4 and
        // 40100%10000/100 = 1, so "4.1" parses to 4.1f; the last two digits are dropped.
        int semVersion = Build.VERSION.SEM_PLATFORM_INT - 90000;
        return Float.parseFloat("" + semVersion / 10000 + "." + semVersion % 10000 / 100);
    }

    @Override
    public int getPlatformCode() {
        return Build.VERSION.SEM_PLATFORM_INT;
    }

    @Override
    public boolean isBixbySupportedByPowerKey() {
        String keyMapInfo = SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_BIXBY_CONFIG_HWKEY");
        VendorLog.info(TAG, "SEC_FLOATING_FEATURE_BIXBY_CONFIG_HWKEY: " + keyMapInfo);
        // Substring match on "pwrkey" in the hardware-key config; a null value returns false.
        return keyMapInfo != null && keyMapInfo.contains("pwrkey");
    }

    @Override
    public boolean isVoiceEnabled() {
        return SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_BIXBY", false);
    }

    @Override
    public boolean isPocketModeSupported(Context context) {
        if (context == null) {
            VendorLog.error(TAG, "Null context");
            return false;
        }

        // A null context or missing motion manager gives false.
        SemMotionRecognitionManager semMotionRecognitionManager = (SemMotionRecognitionManager) context.getSystemService("motion_recognition");
        if (semMotionRecognitionManager == null) {
            VendorLog.error(TAG, "Getting SemMotionRecognitionManager failed");
            return false;
        }

        // The availability answer for this motion constant is logged and returned unchanged.
        boolean r = semMotionRecognitionManager.isAvailable(33554432);
        VendorLog.info(TAG, "isAccidentalPopupModel : " + r);
        return r;
    }

    @Override
    public int getWinkKeyCode() {
        // Fixed key code; nothing is read from the device.
        return 1015;
    }

    @Override
    public String getSalesCode() {
        // Falls back to ro.csc.sales_code only when the primary sales code is null or empty; the
        // fallback may itself be empty.
        String result = SemSystemProperties.getSalesCode();
        if (TextUtils.isEmpty(result)) {
            result = SemSystemProperties.get("ro.csc.sales_code");
        }
        return result;
    }

    @Override
    public String getCountryIso() {
        return SemSystemProperties.getCountryIso();
    }

    @Override
    public String getLanguage() {
        return SemSystemProperties.get("net.bt.name");
    }

    @Override
    public boolean isHeadlessHc() {
        try {
            return SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_HEADLESS_DEVICE");
        } catch (Exception e) {
            VendorLog.error(TAG, e.getMessage());
            return false;
        }
    }

    @Override
    public boolean isBixbyRestricted() {
        // Fixed false with no lookup, like isRegionFeatureSupported, isVendorFlagSet and
        // isBetaDevice below.
        return false;
    }

    @Override
    public String getSamsungModelName() {
        return Build.MODEL;
    }

    @Override
    public boolean isTrustedDevice() {
        // An unset warranty bit reads as untrusted.
        return "0".equals(getWarrantyBit());
    }

    @Override
    public boolean isRegionFeatureSupported() {
        return false;
    }

    @Override
    public boolean isVendorFlagSet() {
        return false;
    }

    @Override
    public boolean isBetaDevice() {
        return false;
    }
}

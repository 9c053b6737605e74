/*
 * Supplies device properties for a plain Android build. The country code comes from a supplier
 * that setCountryCodeSupplier stores in one field and getCountryIso reads, so a real value appears
 * only after that call. The audio device address is delegated to VendorAospNewApiWrapper, and the
 * model name reads Build.MODEL. The remaining answers are constants with no device lookup, and
 * sendBroadcast sends nothing.
 */
package com.samsung.android.bixby.agent.vendor.aosp;

import android.os.Build;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.location.util.PropertyControl;

/**
 * Apart from getCountryIso and getDeviceAddress, every value is fixed and ignores the device. That
 * includes the numeric ones such as getScreenDensity and getWinkKeyCode.
 */
public class AospPropertyService implements PropertyControl {
    /**
     * Holds a single supplier; each setCountryCodeSupplier call replaces the previous one, and
     * passing null clears it.
     */
    private PropertyChangeListener callback;

    @Override
    public String getCountryIso() {
        // Falls back to "00" when no listener is registered or it reports nothing
        String country = callback != null ? callback.getKey() : null;
        // TextUtils.isEmpty treats null and "" alike, so both give the fallback, while a supplier
        // answering "US" gets "US" back unchanged.
        return TextUtils.isEmpty(country) ? "00" : country;
    }

    @Override
    public String getDeviceAddress(AudioDeviceInfo deviceInfo) {
        // Returns an empty string below Android P or for a null device, and otherwise the
        // platform's address string.
        String deviceAddress = VendorAospNewApiWrapper.getDeviceAddress(deviceInfo);
        return deviceAddress;
    }

    @Override
    public void setCountryCodeSupplier(PropertyChangeListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean isPocketModeSupported(Context context) {
        return false;
    }

    /**
     * The intent is dropped and nothing is broadcast.
     */
    @Override
    public void sendBroadcast(Context context, Intent intent) {

    }

    @Override
    public String getSalesCode() {
        return "A99";
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public String getProductCode() {
        return "";
    }

    @Override
    public String getLanguage() {
        return "Android";
    }

    @Override
    public int getCurrentUserId() {
        // User 0 is the platform's primary user, and this id stays fixed even when the app runs
        // under another user.
        return 0;
    }

    @Override
    public boolean isEmulator() {
        return false;
    }

    @Override
    public boolean isDisplayCutoutSupported() {
        return false;
    }

    @Override
    public boolean isJapanRegion() {
        return false;
    }

    @Override
    public String getDebugLevel() {
        return "";
    }

    @Override
    public String getWarrantyBit() {
        return "";
    }

    /**
     * The feature name argument is ignored, and every feature reports level 0.
     */
    @Override
    public int getFeatureLevel(Context context, String s) {
        return 0;
    }

    @Override
    public boolean isSpecialModel() {
        return false;
    }

    @Override
    public boolean isFoldType() {
        return false;
    }

    @Override
    public boolean isDomesticOtaStart() {
        return false;
    }

    @Override
    public int getWinkKeyCode() {
        return 1015;
    }

    @Override
    public int getScreenDensity() {
        return 1082;
    }

    /**
     * This stays fixed at false, independent of the smallest-width check in
     * AospConfigurationService.isFeatureAvailable.
     */
    @Override
    public boolean isTablet() {
        return false;
    }

    @Override
    public float getSepVersion(Context context) {
        // The value is negative, so any comparison against a positive minimum version fails.
        return -1;
    }

    @Override
    public boolean isHomeHubSupported() {
        return false;
    }

    @Override
    public boolean isVoiceEnabled() {
        return false;
    }

    @Override
    public boolean isBixbySupportedByPowerKey() {
        return false;
    }

    @Override
    public int getPlatformCode() {
        // Not a maker platform, so no platform version.
        return 0;
    }

    @Override
    public String getCodename() {
        return "";
    }

    @Override
    public boolean isHeadlessHc() {
        return false;
    }

    @Override
    public boolean isBixbySupportedBySideKey() {
        return false;
    }

    @Override
    public boolean isBixbyRestricted() {
        return false;
    }

    @Override
    public String getSamsungModelName() {
        // A plain Android device has no maker model name; the build model stands for it.
        return Build.MODEL;
    }

    @Override
    public boolean isTrustedDevice() {
        return false;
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

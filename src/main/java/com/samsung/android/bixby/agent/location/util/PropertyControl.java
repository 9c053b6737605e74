/*
 * Platform device and build queries: model and codes, region, language, density, user id, and
 * assorted support flags. Two members act rather than answer: sendBroadcast sends an Intent
 * through the platform, and setCountryCodeSupplier hands over a PropertyChangeListener.
 * Vendor.getPropertyControl returns the single instance, and the two key methods have defaults, so
 * vendors need not implement them.
 */
package com.samsung.android.bixby.agent.location.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

public interface PropertyControl {

    String getDeviceAddress(AudioDeviceInfo in);

    boolean isHomeHubSupported();

    String getCodename();

    int getFeatureLevel(Context context, String s);

    int getCurrentUserId();

    String getModel();

    boolean isBixbySupportedBySideKey();

    boolean isEmulator();

    void sendBroadcast(Context context, Intent intent);

    String getProductCode();

    boolean isJapanRegion();

    String getDebugLevel();

    String getWarrantyBit();

    boolean isSpecialModel();

    boolean isFoldType();

    boolean isDomesticOtaStart();

    int getWinkKeyCode();

    void setCountryCodeSupplier(PropertyChangeListener listener);

    int getScreenDensity();

    boolean isTablet();

    float getSepVersion(Context context);

    boolean isVoiceEnabled();

    boolean isBixbySupportedByPowerKey();

    boolean isPocketModeSupported(Context context);

    String getSalesCode();

    String getCountryIso();

    String getLanguage();

    boolean isHeadlessHc();

    int getPlatformCode();


    /**
     * Declares only getKey; an implementation receives one through setCountryCodeSupplier.
     */
    interface PropertyChangeListener {
        String getKey();
    }

    boolean isDisplayCutoutSupported();

    boolean isBixbyRestricted();

    String getSamsungModelName();

    boolean isTrustedDevice();

    boolean isRegionFeatureSupported();

    boolean isVendorFlagSet();

    boolean isBetaDevice();

    /**
     * Key the window cycle passes to UiControl.isBlurSupported for the typing window session;
     * vendors without per-session blur answer an empty key.
     */
    default String getSessionKey() {
        return "";
    }

    /**
     * Key the capsule background passes to UiControl.isBlurSupported; vendors without per-view
     * blur answer an empty key.
     */
    default String getViewStateKey() {
        return "";
    }
}

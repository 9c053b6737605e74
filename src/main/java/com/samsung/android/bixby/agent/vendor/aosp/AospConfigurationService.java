/*
 * Gives fixed configuration answers for a plain Android device. Every feature, fold, Dex,
 * call-block, audio-route, engineering and lazy-boot check reports false, the state is NONE and
 * the carrier code is empty. isFeatureAvailable is the only method that consults the system,
 * through the smallest screen width. isCoverTextTopToBottom is the only constant true. Listener
 * registration keeps nothing, so no state callback ever arrives.
 */
package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.res.Resources;
import android.content.Context;

import com.samsung.android.bixby.agent.location.util.ConfigurationControl;

public class AospConfigurationService implements ConfigurationControl {
    @Override
    public boolean isFeatureEnabled(Context context) {
        return false;
    }

    @Override
    public boolean isDexAvailable(Context context) {
        return false;
    }

    @Override
    public String getCarrierCode() {
        // Empty name, matching DexState.NONE from getState.
        return "";
    }

    @Override
    public DexState getState(Context context) {
        return DexState.NONE;
    }

    @Override
    public void registerStateListener(Context context, StateListener listener) {

    }

    @Override
    public OnEnabledCallback createWakeLock(OnDisabledCallback callback) {
        // The returned callback does nothing when invoked, and the OnDisabledCallback passed in is
        // never kept or called.
        return new OnEnabledCallback() {
            @Override
            public void onEnabled() {

            }
        };
    }

    @Override
    public boolean isFolded() {
        return false;
    }

    @Override
    public boolean isDexModeActive(Context context) {
        return false;
    }

    @Override
    public boolean isCallBlocked() {
        return false;
    }

    @Override
    public boolean isFoldable() {
        return false;
    }

    @Override
    public boolean isFeatureSupported() {
        return false;
    }

    @Override
    public boolean isCoverTextTopToBottom(Context context) {
        // No cover text direction setting here: the default (setting 0), top to bottom.
        return true;
    }

    @Override
    public boolean isAudioRouteActive(Context context) {
        return false;
    }

    @Override
    public boolean isEngineeringMode(Context context) {
        return false;
    }

    /**
     * Phone wording unless the system configuration is tablet sized (smallest width 600dp).
     */
    @Override
    public boolean isFeatureAvailable() {
        // Worked example: a smallest width of 411dp gives true, while 600dp or 800dp gives false.
        // The value comes from the system-wide Resources, not from any Context.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp < 600;
    }

    @Override
    public boolean isLazyBootEnabled() {
        return false;
    }
}

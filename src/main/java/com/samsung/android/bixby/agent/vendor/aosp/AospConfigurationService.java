package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.Context;

import com.samsung.android.bixby.agent.location.util.ConfigurationControl;

/**
 * Fixed answers for a plain Android device: no DeX, not folded or foldable, not low-RAM, not desk
 * mode, not dual screen and not a Samsung device.
 */
public class AospConfigurationService implements ConfigurationControl {
    @Override
    public boolean isDexEnabled(Context context) {
        return false;
    }

    @Override
    public boolean isDexConnected(Context context) {
        return false;
    }

    @Override
    public String getDexStateName() {
        // Empty name, matching DexState.NONE from getDexState.
        return "";
    }

    @Override
    public DexState getDexState(Context context) {
        return DexState.NONE;
    }

    /**
     * The listener is dropped and never called.
     */
    @Override
    public void registerStateListener(Context context, StateListener listener) {

    }

    /**
     * The returned callback does nothing, and the given OnDisabledCallback is never invoked.
     */
    @Override
    public OnEnabledCallback createWakeLock(OnDisabledCallback callback) {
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
    public boolean isDexCapable(Context context) {
        return false;
    }

    @Override
    public boolean isDexStandalone() {
        return false;
    }

    @Override
    public boolean isFoldable() {
        return false;
    }

    @Override
    public boolean isLowRam() {
        return false;
    }

    @Override
    public boolean isDeskMode(Context context) {
        return false;
    }

    @Override
    public boolean isSamsungDevice(Context context) {
        return false;
    }

    @Override
    public boolean isDualScreen(Context context) {
        return false;
    }
}

package com.samsung.android.bixby.agent.location.util;

import android.content.Context;

/**
 * Device configuration and DeX queries, supplied by the vendor factory that Vendor selects.
 */
public interface ConfigurationControl {

    void registerStateListener(Context context, StateListener listener);

    boolean isDexEnabled(Context context);

    boolean isDexConnected(Context context);

    boolean isDexCapable(Context context);

    boolean isFoldable();

    boolean isLowRam();

    boolean isDeskMode(Context context);

    OnEnabledCallback createWakeLock(OnDisabledCallback onDisabled);

    boolean isSamsungDevice(Context context);

    boolean isDualScreen(Context context);

    boolean isFolded();

    boolean isDexStandalone();

    String getDexStateName();

    boolean isEngineeringMode(Context context);

    DexState getDexState(Context context);

    interface OnEnabledCallback {
        void onEnabled();
    }

    interface OnDisabledCallback {
        void onDisabled();
    }

    interface StateListener {
        void onStateChanged(DexConnectionState state);
    }

    /**
     * Each constant carries a display name from getDexStateName; for example, STANDALONE gives
     * Standalone.
     */
    enum DexState {
        NONE("Off"),    // Dex state is off.
        STANDALONE("Standalone"),    // Dex state is standalone.
        DUAL("Dual");   // Dex state is dual.

        private final String mDexState;

        DexState(final String dexState) {
            this.mDexState = dexState;
        }

        public String getDexStateName() {
            return mDexState;
        }
    }

    /**
     * Connection lifecycle reported to StateListener, including the DISABLING and ENABLING
     * transitions.
     */
    enum DexConnectionState {
        NONE,
        DISABLING,
        DISABLED,
        ENABLING,
        ENABLED
    }
}
